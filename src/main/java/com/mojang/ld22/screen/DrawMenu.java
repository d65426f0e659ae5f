/*
 * Collects the registered tiles in id order and shows a scrolling window of 18 names. C writes the
 * selected tile into the level at the player's cell and closes the menu.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.Level;
import com.mojang.ld22.level.tile.Tile;

import java.util.ArrayList;
import java.util.List;

/** Lists every tile by name; C draws the selected one at the player's cell and returns to play, X returns. */
public class DrawMenu extends Menu {
	private static final int ROWS = 18;
	private final Player player;
	private final Level level;
	private final List<Tile> tiles = new ArrayList<Tile>();
	private int selected = 0;

	public DrawMenu(Player player, Level level) {
		this.player = player;
		this.level = level;
		// Null slots are skipped, so the list holds the 30 defined tiles, ids 0 to 29.
		for (Tile tile : Tile.tiles)
			if (tile != null) tiles.add(tile);
	}

	public void render(Screen screen) {
		screen.clear(0);
		Font.draw("Draw", screen, 8, 8, Color.get(0, 555, 555, 555));
		// Keeps the selection near the middle of the window; with 30 tiles, selected 20 gives rows
		// 11 to 28, and selected 29 gives min(20, 12) = 12, so rows 12 to 29.
		int first = Math.max(0, Math.min(selected - ROWS / 2, tiles.size() - ROWS));
		for (int i = first; i < first + ROWS && i < tiles.size(); i++) {
			String msg = tiles.get(i).name;
			int col = Color.get(0, 333, 333, 333);
			if (i == selected) {
				msg = "> " + msg + " <";
				col = Color.get(0, 555, 555, 555);
			}
			Font.draw(msg, screen, 8, (3 + i - first) * 8, col);
		}
		Font.draw("(Arrow keys, C to draw, X to exit)", screen, 0, screen.h - 8, Color.get(0, 111, 111, 111));
	}

	public void tick() {
		if (input.menu.clicked) game.setMenu(null);
		if (input.up.clicked) selected--;
		if (input.down.clicked) selected++;
		if (selected < 0) selected += tiles.size();
		if (selected >= tiles.size()) selected -= tiles.size();
		if (input.attack.clicked) {
			// Shifting by 4 turns pixels into cells, so x 100 is cell 6. A solid tile drawn here
			// does not trap the player, because moveAxis ignores cells the box already touches.
			level.setTile(player.x >> 4, player.y >> 4, tiles.get(selected));
			game.setMenu(null);
		}
	}
}
