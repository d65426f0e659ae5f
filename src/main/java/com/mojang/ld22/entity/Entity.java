package com.mojang.ld22.entity;

import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.Level;

import java.util.Random;

/** Something on a level at pixel position (x, y), 16 pixels a cell, with a box xr by yr around it. */
public class Entity {
	protected final Random random = new Random();
	public int x, y;
	public int xr = 4, yr = 3;
	public boolean removed;
	public Level level;

	public void tick() {
	}

	public void render(Screen screen) {
	}

	/** Draws the 16-pixel sprite whose top left sheet tile is tile, mirrored when bits is 1. */
	protected void renderSprite(Screen screen, int tile, int col, int bits) {
		screen.render(x - 8, y - 11, tile + bits, col, bits);
		screen.render(x, y - 11, tile + 1 - bits, col, bits);
		screen.render(x - 8, y - 3, tile + 32 + bits, col, bits);
		screen.render(x, y - 3, tile + 33 - bits, col, bits);
	}

	/** Moves each axis in turn; a solid tile the box does not already touch stops that axis. */
	public boolean move(int xa, int ya) {
		boolean movedX = xa != 0 && moveAxis(xa, 0);
		boolean movedY = ya != 0 && moveAxis(0, ya);
		return movedX || movedY;
	}

	private boolean moveAxis(int xa, int ya) {
		int nx = x + xa, ny = y + ya;
		for (int yt = (ny - yr) >> 4; yt <= (ny + yr) >> 4; yt++)
			for (int xt = (nx - xr) >> 4; xt <= (nx + xr) >> 4; xt++) {
				boolean touched = xt >= (x - xr) >> 4 && xt <= (x + xr) >> 4 && yt >= (y - yr) >> 4 && yt <= (y + yr) >> 4;
				if (!touched && level.getTile(xt, yt).solid) return false;
			}
		x = nx;
		y = ny;
		return true;
	}
}
