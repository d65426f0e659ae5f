package com.mojang.ld22.level;

import com.mojang.ld22.entity.Creature;
import com.mojang.ld22.entity.Entity;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.tile.Tile;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A grid of tiles with a data value a cell, the cells the player has explored, and the entities on
 * it. The constructor builds the tiles for the depth: 1 heaven, 0 surface, -1 to -3 underground
 * (dry, wet, lava), 2 a plain level for the map loaders.
 */
public class Level {
	public final int w, h, depth;
	public final String name;
	/** 1 for each cell the player has seen. */
	public int[] explored;
	public final List<Entity> entities = new ArrayList<Entity>();

	private final int[] tiles;
	private final int[] data;
	private final Random random = new Random();

	public Level(int w, int h, int depth, Level parent, String name) {
		this.w = w;
		this.h = h;
		this.depth = depth;
		this.name = name;
		tiles = new int[w * h];
		data = new int[w * h];
		explored = new int[w * h];

		double[] height = noise(16), detail = noise(4);
		for (int i = 0; i < w * h; i++) {
			double v = height[i] * 0.75 + detail[i] * 0.25;
			tiles[i] = tileFor(v, detail[i]).id;
		}
		if (depth > -3 && depth != 2) {
			for (int n = 0; n < 6; n++) {
				int x = 4 + random.nextInt(w - 8), y = 4 + random.nextInt(h - 8);
				if (getTile(x, y).solid) {
					n--;
					continue;
				}
				clearAround(x, y);
				setTile(x, y, Tile.stairsDown);
			}
		}
		if (parent != null) {
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++)
					if (parent.getTile(x, y) == Tile.stairsDown) {
						clearAround(x, y);
						setTile(x, y, Tile.stairsUp);
					}
		}
	}

	private Tile floor() {
		if (depth == 0 || depth == 2) return Tile.grass;
		return depth == 1 ? Tile.cloud : Tile.dirt;
	}

	private Tile tileFor(double v, double detail) {
		if (depth == 2) return Tile.grass;
		if (depth == 1) return v > 0.68 ? Tile.cloudCactus : Tile.cloud;
		if (depth == 0) {
			if (v < 0.32) return Tile.water;
			if (v < 0.38) return Tile.sand;
			if (v > 0.7) return Tile.rock;
			return detail > 0.65 ? Tile.tree : Tile.grass;
		}
		if (v < 0.22 && depth == -2) return Tile.water;
		if (v < 0.22 && depth == -3) return Tile.lava;
		if (v < 0.5) return Tile.dirt;
		if (random.nextInt(60) == 0) {
			if (depth == -1) return random.nextBoolean() ? Tile.ironOre : Tile.silverOre;
			return depth == -2 ? Tile.goldOre : Tile.gemOre;
		}
		return Tile.rock;
	}

	/** Smooth random values from 0 to 1, one a cell, varying over about featureSize cells. */
	private double[] noise(int featureSize) {
		int gw = w / featureSize + 2, gh = h / featureSize + 2;
		double[] grid = new double[gw * gh];
		for (int i = 0; i < grid.length; i++) grid[i] = random.nextDouble();
		double[] values = new double[w * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int gx = x / featureSize, gy = y / featureSize;
				double fx = (x % featureSize) / (double) featureSize, fy = (y % featureSize) / (double) featureSize;
				double top = grid[gx + gy * gw] * (1 - fx) + grid[gx + 1 + gy * gw] * fx;
				double bottom = grid[gx + (gy + 1) * gw] * (1 - fx) + grid[gx + 1 + (gy + 1) * gw] * fx;
				values[x + y * w] = top * (1 - fy) + bottom * fy;
			}
		return values;
	}

	private void clearAround(int x, int y) {
		for (int yy = y - 1; yy <= y + 1; yy++)
			for (int xx = x - 1; xx <= x + 1; xx++)
				setTile(xx, yy, floor());
	}

	/** The tile at (x, y); rock outside the level. */
	public Tile getTile(int x, int y) {
		if (x < 0 || y < 0 || x >= w || y >= h) return Tile.rock;
		return Tile.tiles[tiles[x + y * w]];
	}

	public void setTile(int x, int y, Tile tile) {
		if (x < 0 || y < 0 || x >= w || y >= h) return;
		tiles[x + y * w] = tile.id;
	}

	/** Sets the tile with this id; an id that names no tile leaves the cell as it is. */
	public void setTileByNumber(int x, int y, int id) {
		Tile tile = Tile.byNumber(id);
		if (tile != null) setTile(x, y, tile);
	}

	public int getData(int x, int y) {
		return data[x + y * w];
	}

	public void setData(int x, int y, int value) {
		data[x + y * w] = value;
	}

	public void add(Entity entity) {
		entity.removed = false;
		entity.level = this;
		entities.add(entity);
	}

	public void remove(Entity entity) {
		entity.removed = true;
		entities.remove(entity);
	}

	/** Makes count tries to place a creature on a random free cell with no other entity within 8 cells. */
	public void trySpawn(int count) {
		for (int i = 0; i < count; i++) {
			int x = random.nextInt(w), y = random.nextInt(h);
			if (getTile(x, y).solid || getTile(x, y) == Tile.stairsDown || getTile(x, y) == Tile.stairsUp) continue;
			boolean crowded = false;
			for (Entity e : entities)
				if (Math.abs((e.x >> 4) - x) < 8 && Math.abs((e.y >> 4) - y) < 8) crowded = true;
			if (crowded) continue;
			Creature creature = new Creature();
			creature.x = x * 16 + 8;
			creature.y = y * 16 + 8;
			add(creature);
		}
	}

	public void tick() {
		for (int i = 0; i < entities.size(); i++) entities.get(i).tick();
	}

	/** Draws the tiles and entities seen from the scroll position. */
	public void render(Screen screen, int xScroll, int yScroll) {
		screen.xOffset = xScroll;
		screen.yOffset = yScroll;
		for (int y = yScroll >> 4; y <= (yScroll + screen.h) >> 4; y++)
			for (int x = xScroll >> 4; x <= (xScroll + screen.w) >> 4; x++)
				if (x < w && y < h) getTile(x, y).render(screen, x, y);
		for (Entity e : entities)
			if (e.x + 16 > xScroll && e.y + 16 > yScroll && e.x - 16 < xScroll + screen.w && e.y - 16 < yScroll + screen.h)
				e.render(screen);
		screen.xOffset = 0;
		screen.yOffset = 0;
	}
}
