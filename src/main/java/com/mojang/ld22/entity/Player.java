package com.mojang.ld22.entity;

import com.mojang.ld22.Data;
import com.mojang.ld22.Game;
import com.mojang.ld22.InputHandler;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.Level;
import com.mojang.ld22.level.tile.Tile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The one the arrows walk; C takes wood from a tree and stone from rock. */
public class Player extends Entity {
	/** Progress counters, cleared by Data.resetGame and kept in a character save. */
	public static int playerShape, shipKills, wizard, airWizDead, lavaMonsterDead, seaMonsterDead, blastMageDead;

	public Game game;
	private final InputHandler input;
	/** While nonzero, the map shows every cell. */
	public int invulnrable;
	/** Item names and how many of each are held. */
	public final Map<String, Integer> inventory = new LinkedHashMap<String, Integer>();
	/** 0 down, 1 up, 2 left, 3 right. */
	private int dir;
	private int lastCell = -1;

	public Player(Game game, InputHandler input) {
		this.game = game;
		this.input = input;
	}

	public int count(String item) {
		return inventory.getOrDefault(item, 0);
	}

	/** Adds n of item, or takes them away when n is negative. */
	public void add(String item, int n) {
		int left = count(item) + n;
		if (left > 0) inventory.put(item, left);
		else inventory.remove(item);
	}

	/** Puts the player on a random grass cell. */
	public boolean findStartPos(Level level) {
		while (true) {
			int x = random.nextInt(level.w), y = random.nextInt(level.h);
			if (level.getTile(x, y) == Tile.grass) {
				this.x = x * 16 + 8;
				this.y = y * 16 + 8;
				return true;
			}
		}
	}

	public void tick() {
		int xa = 0, ya = 0;
		if (input.up.down) ya--;
		if (input.down.down) ya++;
		if (input.left.down) xa--;
		if (input.right.down) xa++;
		if (ya != 0) dir = ya > 0 ? 0 : 1;
		if (xa != 0) dir = xa < 0 ? 2 : 3;
		move(xa, ya);
		explore();

		int cell = (x >> 4) + (y >> 4) * level.w;
		if (cell != lastCell) {
			lastCell = cell;
			Tile tile = level.getTile(x >> 4, y >> 4);
			if (tile == Tile.stairsDown && Data.currentLevel > 0) changeLevel(-1);
			else if (tile == Tile.stairsUp && Data.currentLevel < 4) changeLevel(1);
		}
		if (input.attack.clicked) harvest();
	}

	/** Marks the cells within three of the player's as explored. */
	private void explore() {
		for (int yt = (y >> 4) - 3; yt <= (y >> 4) + 3; yt++)
			for (int xt = (x >> 4) - 3; xt <= (x >> 4) + 3; xt++)
				if (xt >= 0 && yt >= 0 && xt < level.w && yt < level.h) level.explored[xt + yt * level.w] = 1;
	}

	private void harvest() {
		int xt = (x + (dir == 2 ? -12 : dir == 3 ? 12 : 0)) >> 4;
		int yt = (y + (dir == 1 ? -12 : dir == 0 ? 12 : 0)) >> 4;
		Tile tile = level.getTile(xt, yt);
		if (tile == Tile.tree) {
			add("Wood", 1);
			level.setTile(xt, yt, Tile.grass);
		} else if (tile == Tile.rock) {
			add("Stone", 1);
			level.setTile(xt, yt, Tile.dirt);
		}
	}

	/** Moves to the level dir above (1) or below (-1); the stairs there stand at the same cell. */
	private void changeLevel(int dir) {
		level.remove(this);
		Data.currentLevel += dir;
		game.data.level = game.data.levels[Data.currentLevel];
		game.data.level.add(this);
	}

	public void render(Screen screen) {
		renderSprite(screen, 32, Color.get(-1, 100, 220, 532), dir == 2 ? 1 : 0);
	}

	private static File saveFile(int n) {
		return new File(System.getProperty("user.home") + File.separator + "PirateGarden", "Character" + n + ".gameSave");
	}

	/** Writes position, level, inventory and progress counters to Character{n}.gameSave. */
	public void playerSave(int n) {
		File file = saveFile(n);
		file.getParentFile().mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			int[] values = { x, y, Data.currentLevel, playerShape, shipKills, wizard, airWizDead, lavaMonsterDead, seaMonsterDead,
					blastMageDead, Data.getSwordFound(), Data.getOrbFound(), inventory.size() };
			for (int value : values) out.writeInt(value);
			for (Map.Entry<String, Integer> item : inventory.entrySet()) {
				out.writeUTF(item.getKey());
				out.writeInt(item.getValue());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Reads back what playerSave(n) wrote and puts the player on the saved level. */
	public void playerRestore(int n) {
		try (DataInputStream in = new DataInputStream(new FileInputStream(saveFile(n)))) {
			int newX = in.readInt(), newY = in.readInt(), savedLevel = in.readInt();
			playerShape = in.readInt();
			shipKills = in.readInt();
			wizard = in.readInt();
			airWizDead = in.readInt();
			lavaMonsterDead = in.readInt();
			seaMonsterDead = in.readInt();
			blastMageDead = in.readInt();
			Data.setSwordFound(in.readInt());
			Data.setOrbFound(in.readInt());
			inventory.clear();
			for (int i = in.readInt(); i > 0; i--) inventory.put(in.readUTF(), in.readInt());
			changeLevel(savedLevel - Data.currentLevel);
			x = newX;
			y = newY;
			lastCell = (x >> 4) + (y >> 4) * level.w;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
