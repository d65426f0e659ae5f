/*
 * Holds one game session's state. Instance fields carry the levels, the player, the win timer and
 * the lighting, while static fields carry progress, toggle flags and the map size that every level
 * uses. saveMap writes each tile id of a level, row by row, into a comma-separated string and
 * serializes it to a file. restoreMap, loadMap and loadInternalMap read such a string back through
 * nextValue, which moves the shared static restorePointer. For that reason each reader resets
 * restorePointer to 0 first, and two reads must not run at the same time.
 */
package com.mojang.ld22;

import com.mojang.ld22.entity.Player;
import com.mojang.ld22.level.Level;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

public class Data implements Serializable {
	
	private static final long serialVersionUID = -7305284132079340489L;
	
	public InputHandler input;
	
	/**
	 * Static, so the constructor and resetGame set one value shared by every Data instance.
	 */
	public static int gameTime;
	
	
	public Level level;
	public Level[] levels;
	/**
	 * Static like gameTime, and used as an index into levels, which has six entries after
	 * resetGame.
	 */
	public static int currentLevel;

	public Player player;
	public int wonTimer;
	public boolean hasWon;
	public int[] levelLight;
	
	
	
	public static int getOrbFound() {
		return orbFound;
	}
	
	
	
	
	
	
	// Map files hold a single String, which needs no class lookup; any class in the stream is rejected
	private static ObjectInputStream openMapStream(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				throw new InvalidClassException(desc.getName(), "unexpected class in map file");
			}
			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
				throw new InvalidClassException("proxy", "unexpected class in map file");
			}
		};
	}
	
	// Reads the next comma-separated number from restorePointer on; 555 if it can't be parsed
	static int nextValue(String stringToSearch) {
		// The string must hold at least one more comma from restorePointer on, because indexOf
		// returns -1 when none is left and substring then throws.
		int value = 555;
		int endOfNumber = stringToSearch.indexOf(",",restorePointer);
		String stringValue = stringToSearch.substring(restorePointer,endOfNumber);
		// Skips the comma and the space that saveMap writes after each id. For example, with " 3,
		// 7, " and the pointer at 0, the comma is at 2, the value is " 3" and the pointer becomes
		// 4; next the comma is at 5, the value is "7" and the pointer becomes 7.
		restorePointer = endOfNumber+2;
		System.out.println("x"+stringValue+"x");
		stringValue =  stringValue.trim();
		try {
			value = new Integer(stringValue);
		} catch (Exception e) {
			value = 555;
		}
		System.out.println("x"+value+"x");
		return value;
	}
	
	public static void restoreMap(Player player, int saveLevel, int mapNumber) {
		restorePointer = 0;
		String savePath = System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Lvl" + saveLevel + "ver" + mapNumber + ".mapSave";
		System.out.println("Restore from" + savePath);
		// If opening or reading the file fails, the error is printed and the level is left as it is.
		String mapDrawing;
		try (FileInputStream fin  = new FileInputStream(savePath);
				ObjectInputStream ois = openMapStream(fin)) {
			mapDrawing = (String) ois.readObject();
		} catch (ExceptionInInitializerError e) {
			e.printStackTrace();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		int mapData =0;
		int w = mapWidth; int h = mapHeight;
		int x=0; int y=0;
		// Reads w*h values in the same row-major order that saveMap writes them, so the file lines
		// up with the grid only when mapWidth and mapHeight are the same as at save time.
		for (y = 0; y < h; y++) {
			for (x = 0; x < w; x++) {
				mapData = nextValue(mapDrawing);
				
				// Any value that does not parse reaches setTileByNumber as 555 here, because this
				// method does not replace it.
				player.game.data.levels[saveLevel].setTileByNumber(x, y, mapData);
				System.out.println("x:"+x+" y:"+y + " limit x " + w + " limit y " + h);
			}
		}
		
	}
	
	public static void saveMap(Player player, int saveLevel, int mapNumber) {
		// Starts with a space, so the first id reads back as " 3" and nextValue trims it.
		String mapDrawing = " ";
		int w = mapWidth; int h = mapHeight;
		int x=0; int y=0;
		for (y = 0; y < h; y++) {
			for (x = 0; x < w; x++) {
				mapDrawing = mapDrawing + player.game.data.levels[saveLevel].getTile(x, y).id + ", ";
				System.out.println("x:"+x+" y:"+y + " limit x " + w + " limit y " + h);
			}
		}
		String savePath = System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Lvl" + saveLevel + "ver" + mapNumber + ".mapSave";
		System.out.println("Save to" + savePath);
		File pGardenSaveDir = new File(System.getProperty("user.home"),"PirateGarden");
		// mkdir creates only the last directory, so this works as long as the home directory
		// exists.
		if (!pGardenSaveDir.exists()) pGardenSaveDir.mkdir();
		try (FileOutputStream fout  = new FileOutputStream(savePath);
				ObjectOutputStream oos = new ObjectOutputStream(fout)) {
			oos.writeObject(mapDrawing);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void loadMap(Player player, String filePath) {
		restorePointer = 0;
		System.out.println("Restore from" + filePath);
		String mapDrawing;
		try (FileInputStream fin  = new FileInputStream(filePath);
				ObjectInputStream ois = openMapStream(fin)) {
			mapDrawing = (String) ois.readObject();
		} catch (ExceptionInInitializerError e) {
			e.printStackTrace();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		int mapData =0;
		int w = mapWidth; int h = mapHeight;
		int x=0; int y=0;
		for (y = 0; y < h; y++) {
			for (x = 0; x < w; x++) {
				mapData = nextValue(mapDrawing);
				
				// Always fills the custom level at index 5, whatever file is given.
				player.game.data.levels[5].setTileByNumber(x, y, mapData);
				System.out.println("x:"+x+" y:"+y + " limit x " + w + " limit y " + h);
			}
		}
	}
	
	public static void loadInternalMap(Player player, String mapDrawing) {
		restorePointer = 0;
		int tentValue=0; 
		int mapData =0;
		int w = mapWidth; int h = mapHeight;
		int x=0; int y=0;
		for (y = 0; y < h; y++) {
			for (x = 0; x < w; x++) {
				mapData = nextValue(mapDrawing);
				// Replaces unparsable entries with tile number 0, unlike restoreMap and loadMap.
				if (mapData==555) {
					mapData = 0;
				}
				player.game.data.levels[5].setTileByNumber(x, y, mapData );
				if (mapData==119) { // tile 119 gets a rising data value, wrapping after 114
					// The first 119 tile gets 5, then 10, and so on up to 110. The 23rd reaches
					// 115, which is reset to 0.
					tentValue+=5;
					if (tentValue>114) {
						tentValue=0;
					}
					player.game.data.levels[5].setData(x, y, tentValue);
				}
				System.out.println("x:"+x+" y:"+y + " limit x " + w + " limit y " + h);
			}
		}
	}
	
	public static String fromStream(InputStream in) throws IOException
	{
	    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	    StringBuilder out = new StringBuilder();
	    String line;
	    // readLine removes line breaks, so the lines are joined with nothing between them.
	    while ((line = reader.readLine()) != null) {
	        out.append(line);
	    }

	    return out.toString();
	}
	
	
	
	
	
	public static void setOrbFound(int orb) {
		orbFound = orb;
	}
	
	public static int mapWidth = 128;
	public static int mapHeight = 128;
	
	static int swordFound = 0;
	static int orbFound = 0;
	public static int firstGame =0;
	
	public static int getSwordFound() {
		return swordFound;
	}
	
	public static void setSwordFound(int sword) {
		swordFound = sword;
	}
	static int restorePointer = 0;
	public static boolean desertification = false;
	private static boolean burningMan = false;
	private static boolean burningYou = false;
	/**
	 * Has no initializer, so it starts false, like the other flags.
	 */
	private static boolean doomsday;
	
	public Data(InputHandler input, int gameTime, Level[] levels,int currentLevel, int wonTimer, boolean hasWon, int[] levelLight) {
		this.input = input;
		Data.gameTime = gameTime;
		this.levels = levels;
		Data.currentLevel = currentLevel;
		this.wonTimer = wonTimer;
		this.hasWon = hasWon;
		this.levelLight = levelLight;
	}
	
	/**
	 * Clears the player's and this session's progress counters, then rebuilds every level from
	 * scratch.
	 */
	public void resetGame(Game game) {
		game.playerDeadTime = 0;
		wonTimer = 0;
		gameTime = 0;
		hasWon = false;
		Player.playerShape=0;
		Player.shipKills=0;
		Player.wizard = 0;
		Player.airWizDead=0;
		Player.lavaMonsterDead = 0;
		Player.seaMonsterDead = 0;
		Player.blastMageDead = 0;
		Data.swordFound = 0;
		Data.orbFound = 0;
		// Replaces the array, so any Level objects held elsewhere stop being the ones in this
		// session.
		levels = new Level[6];
		currentLevel = 3;
		// The custom level is built with no parent level, and index 5 is the one the map loaders
		// write into.
		levels[5] = new Level(mapWidth, mapHeight, 2, null,"custom");
		
		levels[4] = new Level(mapWidth, mapHeight, 1, null,"heaven");
		// Each of levels 0 to 3 is linked to the level at the next higher index, which is built
		// just before it; that order of construction is required.
		levels[3] = new Level(mapWidth, mapHeight, 0, levels[4],"surface");
		levels[2] = new Level(mapWidth, mapHeight, -1, levels[3],"dry");
		levels[1] = new Level(mapWidth, mapHeight, -2, levels[2],"wet");
		levels[0] = new Level(mapWidth, mapHeight, -3, levels[1],"lava");

		// Starts on index 3, the level named surface.
		level = levels[currentLevel];
		player = new Player(game, input);
		player.findStartPos(level);

		// The player must already have a start position in this level before it is added.
		level.add(player);

		// The bound 5 leaves out index 5, so the custom level gets no spawns.
		for (int i = 0; i < 5; i++) {
			levels[i].trySpawn(5000);
		}
		
	}
	
	public void restore(Game game) {
		for (int i = 0; i < levels.length; i++) {
			levels[i] = levels[i];
		}

		
	}



	public static boolean getDesertification() {
		return desertification;
	}



	/**
	 * Flips the flag. getDesertification reads it back, and the other toggles work the same way on
	 * their own flags.
	 */
	public static void toggleDesertification() {
		if (desertification==true) {desertification=false;} else {desertification = true;}
	}
	
public static boolean getBurningMan() {
	return burningMan;
	}



public static void toggleBurningMan() {
	if (burningMan==true) {burningMan=false;} else {burningMan = true;}
}
	
public static void toggleBurningYou() {
	if (burningYou==true) {burningYou=false;} else {burningYou = true;}
	}

	public static boolean getBurningYou() {
		return burningYou;
		}

public static void toggleDoomsday() {
	if (doomsday==true) {doomsday=false;} else {doomsday = true;}
}

public static boolean getDoomsday() {
	return doomsday;
}
}
