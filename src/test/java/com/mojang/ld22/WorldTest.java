/*
 * Tests movement, stairs between levels, starting a new game from the Main Menu, and night
 * shading, all on a prepared patch of the surface. playOnStrip turns a 6 by 3 block around the
 * player's cell into grass and puts rock just beyond it, which gives walking a known place to
 * stop. The tests read and set static Data fields such as currentLevel and gameTime.
 */
package com.mojang.ld22;

import static com.mojang.ld22.Press.hold;
import static com.mojang.ld22.Press.play;
import static com.mojang.ld22.Press.press;
import static org.junit.Assert.*;

import com.mojang.ld22.entity.Player;
import com.mojang.ld22.level.Level;
import com.mojang.ld22.level.tile.Tile;
import com.mojang.ld22.screen.MainMenu;
import com.mojang.ld22.screen.MapMenu;
import org.junit.Test;

public class WorldTest {
	/** A game in play with the player at cell (20, 20) on a strip of grass, rock at (23, 20). */
	private Game playOnStrip() {
		Game game = play();
		Level level = game.data.level;
		// Cells x 17 to 22 and y 19 to 21 become grass, leaving the player at (20, 20) two open
		// cells to the right.
		for (int x = 17; x < 23; x++)
			for (int y = 19; y < 22; y++) level.setTile(x, y, Tile.grass);
		level.setTile(23, 20, Tile.rock);
		return game;
	}

	@Test
	public void walkingExploresAndBlockingTileStops() {
		Game game = playOnStrip();
		Player player = game.data.player;
		Level level = game.data.level;
		// explored is row-major, indexed x + y * w. Cell (25, 20), five cells right of the player,
		// starts unexplored.
		assertEquals(0, level.explored[25 + 20 * level.w]);
		hold(game, game.input.right, 60);
		// The rock at cell 23 starts at pixel 23 * 16 = 368, so after 60 ticks the player's centre
		// rests at 367 - xr.
		assertEquals(23 * 16 - 1 - player.xr, player.x);
		// Stopped in cell 22, the player has marked cell 25, three cells ahead, but not cell 27,
		// five cells ahead.
		assertEquals(1, level.explored[25 + 20 * level.w]);
		assertEquals(0, level.explored[27 + 20 * level.w]);
	}

	@Test
	public void stairsTakeThePlayerDownAndBackUp() {
		Game game = playOnStrip();
		Player player = game.data.player;
		Level surface = game.data.level;
		// The stairs sit one cell to the right, close enough to reach within 12 ticks of walking.
		surface.setTile(21, 20, Tile.stairsDown);
		hold(game, game.input.right, 12);
		// Going down from the surface at index 3 lands on index 2 and moves the player between the
		// two entity lists.
		assertEquals(2, Data.currentLevel);
		assertSame(game.data.levels[2], game.data.level);
		assertTrue(game.data.level.entities.contains(player));
		assertFalse(surface.entities.contains(player));

		// Stairs up go under the arrival spot and dirt goes in front, so walking left reaches them
		// and returns to index 3, the surface.
		game.data.level.setTile(20, 20, Tile.stairsUp);
		game.data.level.setTile(21, 20, Tile.dirt);
		hold(game, game.input.left, 12);
		assertEquals(3, Data.currentLevel);
		assertSame(surface, game.data.level);
	}

	@Test
	public void stairsDownOnTheLowestLevelStay() {
		Game game = playOnStrip();
		Player player = game.data.player;
		// Moves the player to level 0 by hand, keeping Data.currentLevel, data.level and both
		// entity lists in step, as the stairs do.
		game.data.level.remove(player);
		Data.currentLevel = 0;
		game.data.level = game.data.levels[0];
		game.data.level.add(player);
		game.data.level.setTile(20, 20, Tile.dirt);
		game.data.level.setTile(21, 20, Tile.stairsDown);
		hold(game, game.input.right, 12);
		// Level 0 has nothing below it, so its stairs down leave the index unchanged.
		assertEquals(0, Data.currentLevel);
	}

	@Test
	public void mainMenuStartNewGameReplacesTheLevels() {
		Game game = playOnStrip();
		Level[] levels = game.data.levels;
		Player player = game.data.player;
		press(game, game.input.map, 1);
		assertTrue(game.menu instanceof MapMenu);
		game.renderFrame();
		// Two menu presses, starting from the map, end on the Main Menu.
		press(game, game.input.menu, 2);
		assertTrue(game.menu instanceof MainMenu);
		press(game, game.input.down, 1);
		press(game, game.input.attack, 1);
		assertNull(game.menu);
		assertNotSame(levels, game.data.levels);
		assertNotSame(player, game.data.player);
		assertTrue(game.data.level.entities.contains(game.data.player));
		// Shifting right by 4 turns pixel coordinates into cells of 16 pixels, and the new player
		// must stand on grass.
		assertEquals(Tile.grass, game.data.level.getTile(game.data.player.x >> 4, game.data.player.y >> 4));
	}

	@Test
	public void surfaceDarkensOnlyAtNightWithDays() {
		Game game = playOnStrip();
		// At half a day length, turning the day cycle on must change the surface pixels.
		Data.gameTime = Game.DAY_LENGTH / 2;
		game.renderFrame();
		// clone keeps this frame apart from later renders into screen.pixels.
		int[] day = game.screen.pixels.clone();
		game.toggleUsingDays();
		game.renderFrame();
		assertNotEquals(sum(day), sum(game.screen.pixels));
		// At time 0 the surface is lit as fully as with the day cycle off, so the frame matches
		// the first one exactly.
		Data.gameTime = 0;
		game.renderFrame();
		assertArrayEquals(day, game.screen.pixels);
	}

	/**
	 * Adds the packed pixel values in a long so that many large ints cannot overflow the total.
	 */
	private static long sum(int[] pixels) {
		long total = 0;
		for (int p : pixels) total += p;
		return total;
	}
}
