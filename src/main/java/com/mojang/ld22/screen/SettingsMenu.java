/*
 * Shows a list of game toggles and applies them. render reads each flag from Sound, Data or the
 * game to label its row "Turn On" or "Turn Off", and tick moves a wrapping cursor and flips the
 * selected flag when attack or menu is clicked. Labels are rebuilt every frame from the current
 * state, so a toggle shows on the next render without a stored copy. The last row hands control
 * back to the parent menu given to the constructor.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.Data;
import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.sound.Sound;

public class SettingsMenu extends Menu {
	private Menu parent;
	private int selected = 0;
	String titleTitle = "Settings Menu";
	private Player player;
	
	/**
	 * Position matters: render and tick both act on indexes 0 to 8, so inserting an entry shifts
	 * every branch. Entries 5 and 6 hold only spaces.
	 */
	private static final String[] options = { "Volume ", "Desertification  ", "BurningMan  ", "BurningYou ", "Doomsday  ","  ","  ", "Day and Night","Exit Settings Menu" };

	public SettingsMenu(Menu parent,Player player) {
		this.parent = parent;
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
		// Each tile is 8 pixels, so the 21-tile logo strip is 168 pixels wide and xo is half the
		// leftover width.
		int xo = (screen.w - w * 8) / 2;
		int yo = 24;
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				// The tile index is column plus row times 32, reading a 21 by 2 block that starts
				// at sheet cell (11, 52).
				screen.render(xo + x * 8, yo + y * 8, x + sheetX + (y + sheetY) * 32, titleColor, 0);
			}

		Font.draw(titleTitle, screen, (screen.w - titleTitle.length() * 8) / 2, 7 * 8, Color.get(0, 111, 111, 111));

		for (int i = 0; i < len; i++) {
			String msg = options[i];
			if (i == 0) {
				// Volume counts as on only when it is exactly 1; any other value offers "Turn On".
				if (Sound.getVolume() == 1) {
					msg = "Turn Off " + msg;
				} else {
					msg = "Turn On " + msg;
				}
			}
			if (i == 1) {
				if (Data.getDesertification()) {
					msg = "Turn Off " + msg;
				} else {
					msg = "Turn On " + msg;
				}
			}
			if (i == 2) {
				if (Data.getBurningMan()) {
					msg = "Turn Off " + msg;
				} else {
					msg = "Turn On " + msg;
				}
			}
			if (i == 3) {
				if (Data.getBurningYou()) {
					msg = "Turn Off " + msg;
				} else {
					msg = "Turn On " + msg;
				}
			}
			if (i == 4) {
				if (Data.getDoomsday()) {
					msg = "Turn Off " + msg;
				} else {
					msg = "Turn On " + msg;
				}
			}
			
			if (i == 7) {
				if (game.getUsingDays() == 1) {
					msg = "Turn Off " + msg;
				} else {
					msg = "Turn On " + msg;
				}
			}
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
		// With 9 entries, up from 0 gives -1 and then 8, and down from 8 gives 9 and then 0. One
		// correction is enough because the cursor moves at most one step each way per tick.
		if (selected < 0)
			selected += len;
		if (selected >= len)
			selected -= len;

		if (input.attack.clicked || input.menu.clicked) {
			if (selected == 0) {
				Sound.toggleVolume();
			}
			else if (selected == 1) {
				Data.toggleDesertification();
			}
			else if (selected == 2) {
				Data.toggleBurningMan();
			}
			else if (selected == 3) {
				Data.toggleBurningYou();
			}
			else if (selected == 4) {
				Data.toggleDoomsday();
			}
			
			else if (selected == 5) {
			}
			else if (selected == 6) {
			}			
			
			
			else if (selected == 7) {
				game.toggleUsingDays();
			}						

			
			
			else if (selected == 8) {
				game.setMenu(parent);
			}
		}
	}
}
