package com.mojang.ld22;

import com.mojang.ld22.entity.Player;

/** Test helpers: a game in play, and keys pressed or held as the key listener would. */
public class Press {
	/** A game in play, the player alone on its level at cell (20, 20). */
	public static Game play() {
		Game game = new Game();
		game.setMenu(null);
		Player player = game.data.player;
		player.x = 20 * 16 + 8;
		player.y = 20 * 16 + 8;
		game.data.level.entities.removeIf(e -> e != player);
		return game;
	}

	public static void press(Game game, InputHandler.Key key, int times) {
		for (int i = 0; i < times; i++) {
			key.toggle(true);
			game.tick();
			key.toggle(false);
		}
	}

	/** Holds a key down for the given ticks. */
	public static void hold(Game game, InputHandler.Key key, int ticks) {
		key.toggle(true);
		for (int i = 0; i < ticks; i++) game.tick();
		key.toggle(false);
		game.tick();
	}
}
