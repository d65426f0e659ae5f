package com.mojang.ld22.screen;

import com.mojang.ld22.Game;
import com.mojang.ld22.InputHandler;
import com.mojang.ld22.gfx.Screen;

/** A screen that takes over from play: Game.setMenu hands it the game and the input. */
public class Menu {
	protected Game game;
	protected InputHandler input;

	public void init(Game game, InputHandler input) {
		this.game = game;
		this.input = input;
	}

	public void tick() {
	}

	public void render(Screen screen) {
	}
}
