/*
 * Tests the actions done by hand during play. Attacking the tile in front takes a resource, the
 * crafting menu makes an item only when its full cost is held, and the draw menu replaces the tile
 * under the player. Each test starts from Press.play, with the player alone at cell (20, 20).
 */
package com.mojang.ld22.screen;

import static com.mojang.ld22.Press.play;
import static com.mojang.ld22.Press.press;
import static org.junit.Assert.*;

import com.mojang.ld22.Game;
import com.mojang.ld22.entity.Player;
import com.mojang.ld22.level.Level;
import com.mojang.ld22.level.tile.Tile;
import org.junit.Test;

public class HandTest {
	@Test
	public void attackTakesWoodFromTreeAndStoneFromRock() {
		Game game = play();
		Level level = game.data.level;
		Player player = game.data.player;
		level.setTile(20, 20, Tile.grass);
		level.setTile(20, 21, Tile.tree);
		level.setTile(20, 19, Tile.rock);
		// Facing down puts the tree at (20, 21) in front, so the attack acts on it.
		press(game, game.input.down, 1);
		press(game, game.input.attack, 1);
		assertEquals(1, player.count("Wood"));
		// Taking wood turns the tree into grass, and taking stone below turns the rock into dirt.
		assertEquals(Tile.grass, level.getTile(20, 21));
		press(game, game.input.up, 1);
		press(game, game.input.attack, 1);
		assertEquals(1, player.count("Stone"));
		assertEquals(Tile.dirt, level.getTile(20, 19));
		// Menu opens the Main Menu, and from there the left arrow opens the inventory.
		press(game, game.input.menu, 1);
		press(game, game.input.left, 1);
		assertTrue(game.menu instanceof InventoryMenu);
		game.renderFrame();
		// Attack closes the inventory straight to play, not back to the Main Menu.
		press(game, game.input.attack, 1);
		assertNull(game.menu);
	}

	@Test
	public void recipeIsMadeOnlyWhenItsCostIsHeld() {
		Game game = play();
		Player player = game.data.player;
		player.add("Wood", 9);
		press(game, game.input.menu, 1);
		press(game, game.input.right, 1);
		assertTrue(game.menu instanceof CraftingMenu);
		// With nine wood the first recipe makes nothing. The tenth wood then makes it and uses all
		// ten, so its cost is exactly ten wood.
		press(game, game.input.attack, 1);
		assertEquals(9, player.count("Wood"));
		assertEquals(0, player.count("Workbench"));
		player.add("Wood", 1);
		game.renderFrame();
		press(game, game.input.attack, 1);
		assertEquals(0, player.count("Wood"));
		// A count that falls to zero removes the key, so no empty entry stays in the map.
		assertFalse(player.inventory.containsKey("Wood"));
		assertEquals(1, player.count("Workbench"));
		press(game, game.input.menu, 1);
		assertNull(game.menu);
	}

	@Test
	public void drawMenuSetsTheTileUnderThePlayer() {
		Game game = play();
		game.data.level.setTile(20, 20, Tile.grass);
		press(game, game.input.menu, 1);
		press(game, game.input.cheat, 1);
		assertTrue(game.menu instanceof DrawMenu);
		// One up press selects darkGate, which attack then writes at the player's cell (20, 20).
		press(game, game.input.up, 1);
		game.renderFrame();
		press(game, game.input.attack, 1);
		assertNull(game.menu);
		assertEquals(Tile.darkGate, game.data.level.getTile(20, 20));
	}
}
