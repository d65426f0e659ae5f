/*
 * Each Tile constructor stores the new tile in tiles at its id, so the static fields both define
 * the cell kinds and fill the lookup that Level uses to turn stored ids back into tiles. The
 * sprite is one of the shape constants and is used directly as a tile number in sheet row 0. The
 * colour packs four palette indices with Color.get. render covers a 16-pixel cell with four copies
 * of that 8-pixel shape, and solid tiles block Entity.moveAxis.
 */
package com.mojang.ld22.level.tile;

import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Screen;

/**
 * One kind of map cell. The id is what Data.saveMap writes and setTileByNumber reads back; the
 * sprite is a placeholder shape in sheet row 0 drawn in the tile's colours.
 */
public class Tile {
	/**
	 * This must stay above the tile fields: static initialisers run in text order and each
	 * constructor writes into this array. Slots with no tile stay null; ids 0 to 29 are used.
	 */
	public static final Tile[] tiles = new Tile[256];

	/**
	 * Because the tile number divided by 32 is 0, shape n is column n of sheet row 0, at pixels 8n
	 * to 8n+7.
	 */
	private static final int GROUND = 0, ROCK = 1, TREE = 2, WAVES = 3, STAIRS = 4, ORE = 5, PLACE = 6, GATE = 7, CACTUS = 8;

	/**
	 * Ids must be unique, because a later tile with the same id replaces the earlier one in tiles.
	 * Renumbering a tile changes what stored ids load as. For grass, indices run darkest first: 0,
	 * 0, then 141 becomes 1*36+4*6+1 = 61 and 252 becomes 104.
	 */
	public static final Tile grass = new Tile(0, "Grass", GROUND, Color.get(0, 0, 141, 252), false);
	public static final Tile rock = new Tile(1, "Rock", ROCK, Color.get(0, 0, 222, 444), true);
	public static final Tile water = new Tile(2, "Water", WAVES, Color.get(0, 0, 5, 115), true);
	public static final Tile tree = new Tile(3, "Tree", TREE, Color.get(210, 0, 141, 30), true);
	public static final Tile sand = new Tile(4, "Sand", GROUND, Color.get(0, 0, 550, 440), false);
	public static final Tile dirt = new Tile(5, "Dirt", GROUND, Color.get(0, 0, 322, 211), false);
	public static final Tile lava = new Tile(6, "Lava", WAVES, Color.get(0, 0, 500, 530), true);
	public static final Tile cloud = new Tile(7, "Cloud", GROUND, Color.get(0, 0, 555, 444), false);
	public static final Tile stairsDown = new Tile(8, "Stairs Down", STAIRS, Color.get(0, 0, 333, 444), false);
	public static final Tile stairsUp = new Tile(9, "Stairs Up", STAIRS, Color.get(210, 0, 444, 555), false);
	public static final Tile cloudCactus = new Tile(10, "Cloud Cactus", CACTUS, Color.get(0, 0, 555, 40), true);
	public static final Tile ironOre = new Tile(11, "Iron Ore", ORE, Color.get(0, 0, 0, 433), true);
	public static final Tile goldOre = new Tile(12, "Gold Ore", ORE, Color.get(0, 0, 0, 552), true);
	public static final Tile gemOre = new Tile(13, "Gem Ore", ORE, Color.get(0, 0, 0, 505), true);
	public static final Tile silverOre = new Tile(14, "Silver Ore", ORE, Color.get(0, 0, 0, 555), true);
	public static final Tile bog = new Tile(15, "Bog", GROUND, Color.get(0, 0, 33, 131), false);
	public static final Tile stony = new Tile(16, "Stony", GROUND, Color.get(0, 0, 343, 222), false);
	public static final Tile nursery = new Tile(17, "Nursery", PLACE, Color.get(210, 0, 141, 353), false);
	public static final Tile cafe = new Tile(18, "Cafe", PLACE, Color.get(210, 0, 141, 532), false);
	public static final Tile tradingPost = new Tile(19, "Trading Post", PLACE, Color.get(210, 0, 141, 335), false);
	public static final Tile pantry = new Tile(20, "Pantry", PLACE, Color.get(210, 0, 141, 333), false);
	public static final Tile rowan = new Tile(21, "Rowan", TREE, Color.get(210, 0, 141, 300), true);
	public static final Tile foodFightTree = new Tile(22, "Food Fight Tree", TREE, Color.get(210, 0, 141, 550), true);
	public static final Tile lightGate = new Tile(23, "Light Gate", GATE, Color.get(555, 0, 141, 553), false);
	public static final Tile villageGate = new Tile(24, "Village Gate", GATE, Color.get(210, 0, 141, 432), false);
	public static final Tile fairGate = new Tile(25, "Fair Gate", GATE, Color.get(505, 0, 141, 525), false);
	public static final Tile oasisGate = new Tile(26, "Oasis Gate", GATE, Color.get(45, 0, 141, 550), false);
	public static final Tile swampGate = new Tile(27, "Swamp Gate", GATE, Color.get(131, 0, 141, 33), false);
	public static final Tile waterGate = new Tile(28, "Water Gate", GATE, Color.get(225, 0, 141, 5), false);
	public static final Tile darkGate = new Tile(29, "Dark Gate", GATE, Color.get(0, 0, 141, 111), false);

	public final int id;
	public final String name;
	/** Whether it stops the player and creatures. */
	public final boolean solid;
	private final int sprite, color;

	private Tile(int id, String name, int sprite, int color, boolean solid) {
		this.id = id;
		this.name = name;
		this.sprite = sprite;
		this.color = color;
		this.solid = solid;
		// An id of 256 or more would throw here, while the class is loading.
		tiles[id] = this;
	}

	/** The tile with this id, or null when no tile has it. */
	public static Tile byNumber(int id) {
		// For example, byNumber(30) and byNumber(-1) both return null, and setTileByNumber then
		// leaves the cell as it is.
		return id >= 0 && id < tiles.length ? tiles[id] : null;
	}

	/** Draws the 16-pixel cell (x, y): the 8-pixel sprite four times. */
	public void render(Screen screen, int x, int y) {
		// i from 0 to 3 gives offsets (0,0), (8,0), (0,8) and (8,8); for cell (2,1) the copies go
		// at pixels (32,16), (40,16), (32,24) and (40,24).
		for (int i = 0; i < 4; i++)
			screen.render(x * 16 + i % 2 * 8, y * 16 + i / 2 * 8, sprite, color, 0);
	}
}
