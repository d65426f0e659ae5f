package com.mojang.ld22;

/** Presses a key for one tick of the game, as the key listener would. */
public class Press {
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
