/*
 * Draws the player's items, one per row with the count before the name, and closes straight back
 * to play. The game and input used by tick come from Menu.init.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.Level;

import java.util.Map;

/** Lists the player's items with their counts; X or C returns to play. */
public class InventoryMenu extends Menu {
	private final Player player;

	public InventoryMenu(Player player, Level level) {
		this.player = player;
	}

	public void render(Screen screen) {
		screen.clear(0);
		Font.draw("Inventory", screen, 8, 8, Color.get(0, 555, 555, 555));
		// Items start at row three (y = 24) in the map's iteration order, one 8-pixel row each, so
		// two entries land at y = 24 and y = 32.
		int row = 3;
		for (Map.Entry<String, Integer> item : player.inventory.entrySet())
			Font.draw(item.getValue() + " " + item.getKey(), screen, 8, row++ * 8, Color.get(0, 333, 333, 333));
		// An empty inventory puts the hint on row three, where the first item would have gone.
		if (player.inventory.isEmpty()) Font.draw("Nothing yet: C takes wood or stone", screen, 8, 24, Color.get(0, 333, 333, 333));
		Font.draw("(X or C to exit)", screen, 0, screen.h - 8, Color.get(0, 111, 111, 111));
	}

	public void tick() {
		// Null clears the menu and resumes play, unlike TextPage, which goes back to its parent.
		if (input.attack.clicked || input.menu.clicked) game.setMenu(null);
	}
}
