package com.mojang.ld22.gfx;

import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

/** A grid of palette indices that the game draws into; tiles come from the sprite sheet. */
public class Screen {
	private static final int SHEET_WIDTH = 256;
	/** The grey level, 0 to 3, of each sheet pixel. */
	private static final int[] sheet = loadSheet();

	public final int w, h;
	public int xOffset, yOffset;
	public final int[] pixels;

	public Screen(int w, int h) {
		this.w = w;
		this.h = h;
		pixels = new int[w * h];
	}

	private static int[] loadSheet() {
		try {
			BufferedImage image = ImageIO.read(Screen.class.getResource("/icons.png"));
			int[] levels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
			for (int i = 0; i < levels.length; i++) levels[i] = (levels[i] & 0xff) / 64;
			return levels;
		} catch (IOException e) {
			throw new IllegalStateException("sprite sheet missing", e);
		}
	}

	public void clear(int color) {
		Arrays.fill(pixels, color);
	}

	/** Draws 8x8 sheet tile number tile at (xp, yp) less the offset; bit 1 mirrors x, bit 2 mirrors y. */
	public void render(int xp, int yp, int tile, int colors, int bits) {
		xp -= xOffset;
		yp -= yOffset;
		int tileOffset = tile % 32 * 8 + tile / 32 * 8 * SHEET_WIDTH;
		for (int y = 0; y < 8; y++) {
			if (y + yp < 0 || y + yp >= h) continue;
			int ys = (bits & 2) != 0 ? 7 - y : y;
			for (int x = 0; x < 8; x++) {
				if (x + xp < 0 || x + xp >= w) continue;
				int xs = (bits & 1) != 0 ? 7 - x : x;
				int col = (colors >> (sheet[tileOffset + xs + ys * SHEET_WIDTH] * 8)) & 255;
				if (col < 255) pixels[x + xp + (y + yp) * w] = col;
			}
		}
	}

	/** One pixel, for a map cell. */
	public void dotRender(int x, int y, int col) {
		if (x >= 0 && y >= 0 && x < w && y < h) pixels[x + y * w] = col;
	}

	/** A three by three spot centred on a map cell. */
	public void spotRender(int x, int y, int col) {
		for (int yy = y - 1; yy <= y + 1; yy++)
			for (int xx = x - 1; xx <= x + 1; xx++)
				dotRender(xx, yy, col);
	}
}
