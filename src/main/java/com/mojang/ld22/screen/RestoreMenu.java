/*
 * Lets the player pick a save slot and a map level, then save or restore all levels, the
 * character, or one level through Data and Player. tick only records a request in flag fields.
 * render shows an "in progress" line on one frame and runs the request on the next, so the message
 * is on screen while the work happens. The restore entries are blanked and ignored when tick finds
 * no matching save file under the user's home folder.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.Data;
import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;

import java.io.File;

public class RestoreMenu extends Menu {
     private Menu parent;
    private int selected = 0;
    /**
     * Static, so the chosen map level and slot persist between openings of this menu; mapLevel
     * indexes mapChoice, 0 to 5.
     */
    private static int mapLevel = 3;
    private static int saveNumber = 0;
    String titleTitle = "Settings Menu";
    private Player player;
    
    /**
     * Recomputed at the end of every tick from whether the save file for the current slot, and for
     * the map the current level, exists.
     */
    boolean canRestoreCharacter,
            canRestoreMap;
     
    private int	saveActive = 0,
    			restoreActive = 0,
    			doRestoreCharacter = 0,
    			doSaveMap = 0,
    			doRestoreMap = 0,
    			doRestoreAll = 0,
    			doSaveAll = 0,
    			doSaveCharacter = 0,
    			saveDisplayDelay = 0;

    private static final String[] options = {"Change Save Slot", "Save All to Slot", "Restore All from Slot",  
                                            "Save Character", "Restore Character",
    										"Change Map Save Level ", "Save Map Level", "Restore Map Level", "Exit Restore Menu" };
    private static final String[] mapChoice = {"Lava", "Water", "Dry ", "Surface ", "Heaven", "Custom"};
    
    public RestoreMenu(Menu parent, Player player) {
        this.parent = parent;
        
        this.player = player;
    }
	
	public void render(Screen screen) {
        screen.clear(0);

        //following code renders large image
		int len = options.length;

		int h = 2, w = 21;
		int sheetX = 11, sheetY = 52;
		
		int titleColor = Color.get(0, 432, 321, 52);
		int xo = (screen.w - w * 8) / 2;
		int yo = 24;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				screen.render(xo + x * 8, yo + y * 8, x + sheetX + (y + sheetY) * 32, titleColor, 0);
			}
		}
			
	    Font.draw(titleTitle, screen, (screen.w-titleTitle.length()*8)/2, 56, Color.get(0, 111, 111, 111));

	    //Below code renders menu list
        
		for (int i = 0; i < len; i++) {
			String msg = options[i];
			// A missing save leaves only the cursor arrows on that row, e.g. "> <" when it is
			// selected.
			if (i == 4 & !canRestoreCharacter) msg = "";
			if (i == 7 & !canRestoreMap) msg = "";
			
			int col = Color.get(0, 222, 222, 222);
			if (i == selected) {
				msg = "> " + msg + " <";
				col = Color.get(0, 555, 555, 555);
			}
			
			Font.draw(msg, screen, (screen.w - msg.length() * 8) / 2, (10 + i) * 8, col);
		}
				
		if (saveActive == 1) 
			Font.draw("Save In Progess", screen, 0, screen.h - 24, Color.get(0, 500, 500, 500));
		if (restoreActive == 1) 
			Font.draw("Restore In Progess", screen, 0, screen.h - 24, Color.get(0, 500, 500, 500));
			
		if (saveActive + restoreActive == 0) {
			Font.draw("Save Slot =" + saveNumber + "  Map Save level =" + mapChoice[mapLevel], screen, 0, screen.h - 24, Color.get(0, 330, 330, 330));
			// Resetting the delay on idle frames makes the next request wait one full frame before
			// it runs.
			saveDisplayDelay = 0;
		}
		
		Font.draw("(Arrow keys, and C, X to exit)", screen, 0, screen.h - 8, Color.get(0, 111, 111, 111));
		
		// the work runs one frame after the "in progress" message has been drawn
		if (saveDisplayDelay == 1) {
			// Trace for Save All: tick sets saveActive and doSaveAll; render draws the message
			// with delay 0 and then sets delay 1; the next render runs saveAll and clears both
			// flags; the render after that, seeing nothing active, sets delay back to 0.
			if (doSaveAll == 1) {
				saveAll(); 
				saveActive = 0;
				doSaveAll = 0;
			}
			
			if (doRestoreAll == 1) {
				restoreAll(); 
			    restoreActive = 0;
			    doRestoreAll = 0;
			}
		
			if (doSaveCharacter == 1) {
				savePlayer();
				saveActive = 0;
				doSaveCharacter = 0;
			}
			
			if (doRestoreCharacter == 1) {
				restoreCharacter(); 
				restoreActive = 0;
				doRestoreCharacter = 0;
		    }
							
		    if (doSaveMap == 1) {
		        saveMap();
				saveActive = 0;
				doSaveMap = 0;
		    }
				
			if (doRestoreMap == 1) {
				 System.out.println("trying to restore in tick");
		         restoreMap();
			     restoreActive = 0;
			     doRestoreMap = 0;
				}
			}
		
		// Set after the work block so a request made in this tick is carried out only on the
		// following frame.
		if (saveActive == 1) 
	        saveDisplayDelay = 1;
		if (restoreActive == 1)	
			saveDisplayDelay = 1;
	}
	
	private void restoreMap() {
		Data.restoreMap(player, mapLevel, saveNumber);
	}
	
	private void saveMap() {
		Data.saveMap(player, mapLevel, saveNumber);
	}
	
	void saveAll() {
	    // Saves levels 0 to 4 and then the character; level 5, the Custom entry, is not included
	    // in Save All.
	    Data.saveMap(player, 0, saveNumber);
		Data.saveMap(player, 1, saveNumber);
		Data.saveMap(player, 2, saveNumber);
		Data.saveMap(player, 3, saveNumber);
		Data.saveMap(player, 4, saveNumber);
		player.playerSave(saveNumber);
	}
	
	void savePlayer() {
		player.playerSave(saveNumber);
	}
	
	private void restoreAll() {
		boolean saveTest = false;
		
		// Each level is restored only if its file exists, e.g. slot 2, level 0 checks
		// Lvl0ver2.mapSave in the PirateGarden folder, so levels never saved in this slot are
		// skipped.
		saveTest = new File(System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Lvl" + "0ver" + saveNumber + ".mapSave").isFile();
		if (saveTest) Data.restoreMap(player, 0, saveNumber);
		
		saveTest = new File(System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Lvl" + "1ver" + saveNumber + ".mapSave").isFile();
		if (saveTest) Data.restoreMap(player, 1, saveNumber);
		
		saveTest = new File(System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Lvl" + "2ver" + saveNumber + ".mapSave").isFile();
		if (saveTest) Data.restoreMap(player, 2, saveNumber);
		
		saveTest = new File(System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Lvl" + "3ver" + saveNumber + ".mapSave").isFile();
		if (saveTest) Data.restoreMap(player, 3, saveNumber);
		
		saveTest = new File(System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Lvl" + "4ver" + saveNumber + ".mapSave").isFile();
		if (saveTest) Data.restoreMap(player, 4, saveNumber);
		
		saveTest = new File(System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Character" + saveNumber + ".gameSave").isFile();
		if (saveTest) player.playerRestore(saveNumber);
	}
	
	private void restoreCharacter() {
		restoreActive = 1;
		
		player.playerRestore(saveNumber);
	}
	
	public void tick() {
		if (input.up.clicked) selected--;
		if (input.down.clicked) selected++;
					
		int len = options.length;
		if (selected < 0) selected += len;
		if (selected >= len) selected -= len;
		
		if (input.menu.clicked) game.setMenu(parent);
		
		if (input.attack.clicked) {
			if (selected == 0) { 
				saveNumber ++;
				// Slots cycle 0..6: pressing at 6 gives 7, which wraps to 0.
				if (saveNumber == 7) saveNumber = 0;
			}	
				
			if (selected == 1) {		
				saveActive = 1;
				doSaveAll = 1;	
			
			} else if (selected == 2) {
				restoreActive = 1;
				doRestoreAll = 1;
			 	
			} else if (selected == 3) {
				saveActive = 1;
				doSaveCharacter = 1;
			
			} else if (selected == 4 && canRestoreCharacter) { 
				restoreActive = 1;
				doRestoreCharacter = 1;
			
			} else if (selected == 5) {
			    mapLevel ++;
			    // Map level cycles 0..5 so it always stays inside mapChoice.
			    if (mapLevel == mapChoice.length) mapLevel = 0;
			
			} else if (selected == 6) {
				saveActive = 1;
				doSaveMap = 1;
				
			} else if (selected == 7) {
				if (canRestoreMap) {
					System.out.println("trying to restore at selected 7");
					restoreActive = 1;
					doRestoreMap = 1;
				}
			
			} else if (selected == 8) {
				game.setMenu(parent);
			}
		}
	
	canRestoreCharacter = new File(System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Character" + saveNumber + ".gameSave").isFile();
	// For slot 2 and map level 3 this tests for Lvl3ver2.mapSave under the PirateGarden folder in
	// the user's home.
	canRestoreMap = new File(System.getProperty("user.home") + File.separator + "PirateGarden" + File.separator + "Lvl" + mapLevel + "ver" + saveNumber + ".mapSave").isFile();
	
	}
	

}
