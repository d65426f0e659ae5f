/*
 * Wanders: every 30 to 119 ticks it picks a new step of -1, 0 or 1 on each axis, moves only on
 * even counts, and is drawn mirrored when heading left.
 */
package com.mojang.ld22.entity;

import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Screen;

/** A plain creature that wanders about its level. */
public class Creature extends Entity {
	private int xa, ya, walkTime;

	public void tick() {
		if (walkTime-- <= 0) {
			xa = random.nextInt(3) - 1;
			ya = random.nextInt(3) - 1;
			walkTime = 30 + random.nextInt(90);
		}
		if (walkTime % 2 == 0) move(xa, ya);
	}

	public void render(Screen screen) {
		int col = Color.get(-1, 0, 200, 522);
		renderSprite(screen, 34, col, xa < 0 ? 1 : 0);
	}
}
