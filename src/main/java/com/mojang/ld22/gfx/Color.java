package com.mojang.ld22.gfx;

public class Color {

	/**
	 * Packs four colours, one for each grey level of a sheet pixel (darkest first), into one int;
	 * a negative colour is transparent.
	 */
	public static int get(int a, int b, int c, int d) {
		return (get(d) << 24) + (get(c) << 16) + (get(b) << 8) + (get(a));
	}

	/**
	 * Turns three decimal digits (red, green, blue, each 0 to 5) into a palette index; a digit above
	 * 5 counts as 5, and a negative value is the transparent index 255.
	 */
	public static int get(int d) {
		if (d < 0) return 255;
		int r = Math.min(d / 100 % 10, 5);
		int g = Math.min(d / 10 % 10, 5);
		int b = Math.min(d % 10, 5);
		return r * 36 + g * 6 + b;
	}
}
