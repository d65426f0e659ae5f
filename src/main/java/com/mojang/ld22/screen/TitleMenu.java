/*
 * Draws the title screen's logo and a list of twelve options, then dispatches the chosen one.
 * Data.firstGame is shared with the rest of the game and changes both methods. While it is 0, the
 * first two rows become start choices and the settings and save rows render blank. Starting a game
 * sets it to 1. Most options open a menu that gets this menu as its parent so it can return here.
 * The first two close the menu to enter play, and the last quits.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.Data;
import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.sound.Sound;

public class TitleMenu extends Menu {
	private int selected = 0;
	String titleTitle = "Throwing!";
	String version = "Version 11";
	private Player player;
	
	private static final String[] options = { "Continue Current Game", "Start New Game", "How to play", "About","Odd Details","Quirks","Magic Items","Artillary","Heaven","Settings","Save/Restore", "Exit Game" };


	public TitleMenu(Player player) {
		this.player=player;
	}

	public void render(Screen screen) {
		screen.clear(0);
		int len = options.length;

			int h = 2;
			int w = 21;
			int sheetX = 11;
			int sheetY = 52;
			int titleColor = Color.get(0, 432, 321, 52);
			int xo = (screen.w - w * 8) / 2;
			int yo = 24;
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++) {
					screen.render(xo + x * 8, yo + y * 8, x + sheetX + (y + sheetY) * 32, titleColor, 0);
				}
			// The version line sits one text row above the title, at tile row 6.
			Font.draw(version, screen, (screen.w - version.length() * 8) / 2, 6 * 8, Color.get(0, 111, 111, 111));
			Font.draw(titleTitle, screen, (screen.w - titleTitle.length() * 8) / 2, 7 * 8, Color.get(0, 111, 111, 111));

		for (int i = 0; i < len; i++) {
			String msg = options[i];
			// With firstGame at 0 the sum is 0 on row 0, which then reads "Start Game" instead of
			// offering to continue.
			if (Data.firstGame+i==0)
				msg = "Start Game";
			// The sound-off label matches tick, which toggles the volume on this row only while
			// firstGame is 0.
			if (Data.firstGame==0 & i==1)
				msg = "Start Game - Sound off";
			if (Data.firstGame==0 & i==9)
				msg = " ";
			if (Data.firstGame==0 & i==10)
				msg = " ";				

				
			int col = Color.get(0, 222, 222, 222);
			if (i == selected) {
				msg = "> " + msg + " <";
				col = Color.get(0, 555, 555, 555);
			}
			Font.draw(msg, screen, (screen.w - msg.length() * 8) / 2, (10 + i) * 8, col);
		}

		Font.draw("(Arrow keys,X and C)", screen, 0, screen.h - 8, Color.get(0, 111, 111, 111));
	}

	public void tick() {
		if (input.up.clicked)
			selected--;
		if (input.down.clicked)
			selected++;
		int len = options.length;
		if (selected < 0)
			selected += len;
		if (selected >= len)
			selected -= len;

		if (input.attack.clicked || input.menu.clicked) {
			if (selected == 0) {
				Sound.test.play();
				Data.firstGame=1;
				game.setMenu(null);
			}
			if (selected == 1) {
				if (Data.firstGame==0) {
					Sound.toggleVolume();
				} else {
					Sound.test.play();
				}
				// The reset runs before firstGame is set and the menu is closed, so play begins on
				// fresh data. Row 0 makes no reset call.
				game.data.resetGame(game);	
				Data.firstGame=1;						
				game.setMenu(null);
			}
			if (selected == 2) {
				game.setMenu(new InstructionsMenu(this));
			}
			if (selected == 3) {
				game.setMenu(new AboutMenu(this));
			}
			if (selected == 4) {
				game.setMenu(new DetailsMenu(this));
			}
			if (selected == 5) {
				game.setMenu(new QuirkDetailsMenu(this));
			}
			if (selected == 6) {
				game.setMenu(new MagicItemDetailsMenu(this));
			}			
			if (selected == 7) {
				game.setMenu(new ArtillaryDetailsMenu(this));
			}
			if (selected == 8) {
				game.setMenu(new HeavenDetailsMenu(this));
			}
			// Rows 9 and 10 can still be selected while blank, but this check makes confirming
			// them do nothing until a game has started.
			if (selected == 9&(Data.firstGame==1)) {
				game.setMenu(new SettingsMenu(this, player));
			}
			if (selected == 10&(Data.firstGame==1)) {
				game.setMenu(new RestoreMenu(this, player));
			}	
			if (selected == 11) {
				// Ends the JVM with status 0; this method saves nothing first.
				System.exit(0);
			}
		}
	}
}
