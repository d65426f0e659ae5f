/*
 * Saves and restores map levels and the character through RestoreMenu and the Data load methods.
 * user.home points at a temporary folder, so files land in its PirateGarden directory. choose
 * picks menu rows by index, and the rows stay in order across calls.
 */
package com.mojang.ld22.screen;

import static com.mojang.ld22.Press.press;
import static org.junit.Assert.*;

import com.mojang.ld22.Data;
import com.mojang.ld22.Game;
import com.mojang.ld22.entity.Player;
import com.mojang.ld22.level.Level;
import com.mojang.ld22.level.tile.Tile;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SaveTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	private Game game;
	private Player player;

	@Before
	public void start() {
		// Set before the Game is made, so any path built from user.home falls inside the temporary
		// folder.
		System.setProperty("user.home", home.getRoot().getPath());
		game = new Game();
		player = game.data.player;
	}

	/** Moves the cursor from row from to row to, chooses it, and renders until the work has run. */
	private int choose(int from, int to) {
		// A difference of zero presses nothing, so choose(4, 4) picks the row already under the
		// cursor.
		press(game, game.input.down, to - from);
		press(game, game.input.attack, 1);
		game.renderFrame();
		game.renderFrame();
		return to;
	}

	@Test
	public void mapLevelAndCharacterComeBackThroughRestoreMenu() {
		game.setMenu(new RestoreMenu(game.menu, player));
		Level surface = game.data.levels[3];
		Tile saved = surface.getTile(5, 6);
		player.add("Wood", 3);
		int x = player.x, y = player.y;
		// Row three saves map level 3 as Lvl3ver0, and row six saves the character as Character0,
		// as the file checks confirm.
		int row = choose(0, 3);
		row = choose(row, 6);
		assertTrue(new File(home.getRoot(), "PirateGarden/Lvl3ver0.mapSave").isFile());
		assertTrue(new File(home.getRoot(), "PirateGarden/Character0.gameSave").isFile());

		// Picks a tile sure to differ from the saved one, so the restore has a visible effect.
		surface.setTile(5, 6, saved == Tile.lava ? Tile.cloud : Tile.lava);
		player.x += 32;
		player.add("Wood", -3);
		// shipKills is static, and restoring the character sets it back to 0.
		Player.shipKills = 9;
		choose(row, 7);
		assertEquals(saved, surface.getTile(5, 6));
		// Up three from row seven reaches row four, which restores the character.
		press(game, game.input.up, 3);
		choose(4, 4);
		assertEquals(x, player.x);
		assertEquals(y, player.y);
		assertEquals(3, player.count("Wood"));
		assertEquals(0, Player.shipKills);
	}

	@Test
	public void unreadableMapFilesLeaveTheLevelsAsTheyWere() throws Exception {
		File corrupt = new File(home.getRoot(), "PirateGarden/Lvl3ver0.mapSave");
		corrupt.getParentFile().mkdirs();
		// An empty file at the slot-0 path for level 3 gives the restore nothing readable.
		corrupt.createNewFile();
		Tile saved = game.data.levels[3].getTile(5, 6), custom = game.data.levels[5].getTile(5, 6);
		game.setMenu(new RestoreMenu(game.menu, player));
		choose(0, 7);
		// A path that does not exist must also leave level 3 and the custom level 5 unchanged.
		Data.loadMap(player, new File(home.getRoot(), "missing.mapSave").getPath());
		assertEquals(saved, game.data.levels[3].getTile(5, 6));
		assertEquals(custom, game.data.levels[5].getTile(5, 6));
	}

	@Test
	public void loadInternalMapReadsUnreadableAsZeroAndNumbersTents() {
		Level custom = game.data.levels[5];
		custom.setTile(2, 0, Tile.rock);
		// Comma-separated tile numbers fill level 5 row by row. "1" lands on (0, 0) and reads as
		// rock despite the leading space. "zz" falls back to 0, which gives grass over the rock
		// placed beforehand. The two 119 entries get data numbered 5 and then 10.
		StringBuilder map = new StringBuilder(" 1, 119, zz, 119, ");
		// Starts at 4 because four entries are already written, and every cell takes one entry.
		for (int i = 4; i < Data.mapWidth * Data.mapHeight; i++) map.append("5, ");
		Data.loadInternalMap(player, map.toString());
		assertEquals(Tile.rock, custom.getTile(0, 0));
		assertEquals(Tile.grass, custom.getTile(2, 0));
		assertEquals(Tile.dirt, custom.getTile(9, 9));
		assertEquals(5, custom.getData(1, 0));
		assertEquals(10, custom.getData(3, 0));
	}

	@Test
	public void loadMapFillsTheCustomLevelFromASavedMap() {
		// Writes level 3 to slot 6 as Lvl3ver6.mapSave. Loading that file must copy level 3 into
		// level 5 cell for cell.
		Data.saveMap(player, 3, 6);
		Data.loadMap(player, home.getRoot() + File.separator + "PirateGarden" + File.separator + "Lvl3ver6.mapSave");
		for (int y = 0; y < Data.mapHeight; y++)
			for (int x = 0; x < Data.mapWidth; x++)
				assertEquals(game.data.levels[3].getTile(x, y), game.data.levels[5].getTile(x, y));
	}
}
