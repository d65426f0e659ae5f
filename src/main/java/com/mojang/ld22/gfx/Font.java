package com.mojang.ld22.gfx;

public class Font {
	/** The glyphs of the printable ASCII characters, from the space on, fill sheet rows 56 to 58. */
	private static final int FIRST_GLYPH = 56 * 32;

	public static void draw(String msg, Screen screen, int x, int y, int col) {
		for (int i = 0; i < msg.length(); i++) {
			char c = msg.charAt(i);
			if (c >= ' ' && c <= '~') screen.render(x + i * 8, y, FIRST_GLYPH + c - ' ', col, 0);
		}
	}
}
