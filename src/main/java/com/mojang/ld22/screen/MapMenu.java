/*
 * Draws a one-dot-per-cell overview map of the current level, colours each cell by its tile type,
 * and marks the player's position. tick advances a blink counter that render reads to pulse the
 * stairs, special places, gates and the player marker. tick also handles the keys that close the
 * map or switch to the inventory or hand-crafting menu. Cells the level has not marked as explored
 * are drawn in one dark colour unless the player's invulnrable value is nonzero, in which case
 * every cell in range is shown.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.Data;
import com.mojang.ld22.crafting.Crafting;
import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.Level;
import com.mojang.ld22.level.tile.Tile;

public class MapMenu extends Menu {
    Player player;
    Level level;
    /**
     * Counts ticks from 0 to 60 and wraps, driving every blinking colour in render.
     */
    int blinker = 0;
    /**
     * Either 555 or 1, chosen from blinker at the start of each render.
     */
    int blinkShade;

    public MapMenu(Player player, Level level) {
        this.player = player;
        this.level = level;
    }

    public void render(Screen screen) {
    	Font.draw(" (Right Arrow to Make by Hand)     ", screen, 0, screen.h - 16, Color.get(0, 441, 441, 441));
		Font.draw(" (Left Arrow to See Inventory)     ", screen, 0, screen.h - 8, Color.get(0, 441, 441, 441));
        
    	int w = Data.mapWidth;
        int h = Data.mapHeight;
        int x = 0;
        int y = 0;
        
                                                                              
         // blinker runs 0..60, so the shade is 1 for 31 ticks (0..30) and 555 for the next 30, a
         // two-phase flash.
         if (blinker > 30) 
		      blinkShade = 555; else {blinkShade = 1; }
         
         Font.draw("Map", screen, 16, screen.h - 32, Color.get(0, 411, 411, 411));
         
        for (y = 0; y < h; y++)
            for (x = 0; x < w; x++) {
            	
                // Row-major index into the level's explored array; with a width of 128, cell (3,
                // 2) is 3 + 2*128 = 259.
                int i = x + y * w;
                 
                // Only cells with both coordinates below 127 are drawn; the player marker further
                // down is drawn regardless of this test.
                if (x < 127 && y < 127)
                  if (level.explored[i] == 0 && player.invulnrable == 0) {
                   screen.dotRender(x,y, Color.get(100)); 
                  } else {
                  	  // Every explored cell first gets a base dot, and each matching tile test
                  	  // below draws over it, so a later test wins; tiles with no match keep this
                  	  // base colour.
                  	  screen.dotRender(x,y, Color.get(30));
                  	  if (level.getTile(x,y) == Tile.water) { 
                        	screen.dotRender(x,y, Color.get(5));
                        }
                        if (level.getTile(x,y) == Tile.grass) { 
                        	screen.dotRender(x,y, Color.get(50));
                        }
                        if (level.getTile(x,y) == Tile.bog) { 
                        	screen.dotRender(x,y, Color.get(44));
                        }
                        if (level.getTile(x,y) == Tile.stony) { 
                        	screen.dotRender(x,y, Color.get(454));
                        }
                        if (level.getTile(x,y) == Tile.rock) { 
                        	screen.dotRender(x,y, Color.get(444));
                        }
                        if (level.getTile(x,y) == Tile.dirt) { 
                        	screen.dotRender(x,y, Color.get(422));
                        }
                        if (level.getTile(x,y) == Tile.sand) { 
                        	screen.dotRender(x,y, Color.get(550));
                        }
                        if (level.getTile(x,y) == Tile.tree) { 
                        	screen.dotRender(x,y, Color.get(40));
                        }
                        if (level.getTile(x,y) == Tile.lava) { 
                        	screen.dotRender(x,y, Color.get(500));
                        }
                        if (level.getTile(x,y) == Tile.cloud) { 
                        	screen.dotRender(x,y, Color.get(555));
                        }
                        if (level.getTile(x,y) == Tile.stairsDown) { 
                        	screen.dotRender(x,y, Color.get(300));
                        }
                        if (level.getTile(x,y) == Tile.stairsUp) { 
                        	screen.dotRender(x,y, Color.get(400));
                        }
                        if (level.getTile(x,y) == Tile.cloudCactus) { 
                        	screen.dotRender(x,y, Color.get(001));
                        }
                        if (level.getTile(x,y) == Tile.ironOre) { 
                        	screen.dotRender(x,y, Color.get(001));
                        }
                        if (level.getTile(x,y) == Tile.goldOre) { 
                        	screen.dotRender(x,y, Color.get(001));
                        }
                        if (level.getTile(x,y) == Tile.gemOre) { 
                        	screen.dotRender(x,y, Color.get(001));
                        }
                        if (level.getTile(x,y) == Tile.silverOre) { 
                        	screen.dotRender(x,y, Color.get(001));
                        }
                        // Stairs were already coloured above; these two tests redraw them in
                        // opposite blink phases: stairs up gets 556 - 1 = 555 while stairs down
                        // gets 1, and the two swap when blinkShade becomes 555.
                        if (level.getTile(x,y) == Tile.stairsUp) { 
                        	screen.dotRender(x,y, Color.get(556 - blinkShade));
                        }
                        if (level.getTile(x,y) == Tile.stairsDown) { 
                        	screen.dotRender(x,y, Color.get(blinkShade));
                        }
                        if (level.getTile(x,y) == Tile.nursery) { 
                        	// Shades step with blinker/10, which runs 0..6, so here the value goes
                        	// 0, 10, ... 60; nursery, cafe and trading post use spotRender rather
                        	// than the single dot used for the other tiles.
                        	screen.spotRender(x,y, Color.get((blinker/10) * 10));
                        }
                        if (level.getTile(x,y) == Tile.cafe) { 
                        	screen.spotRender(x,y, Color.get((blinker/10) * 100));
                        }
                        if (level.getTile(x,y) == Tile.tradingPost) { 
                        	screen.spotRender(x,y, Color.get(blinker/10));
                        }
                        if (level.getTile(x,y) == Tile.pantry) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 111));
                        }
                        if (level.getTile(x,y) == Tile.rowan) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 11));
                        }
                        if (level.getTile(x,y) == Tile.foodFightTree) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 110));
                        }
                        if (level.getTile(x,y) == Tile.lightGate) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 11));
                        }
                        if (level.getTile(x,y) == Tile.villageGate) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 11));
                        }
                        if (level.getTile(x,y) == Tile.fairGate) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 11));
                        }
                        if (level.getTile(x,y) == Tile.oasisGate) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 11));
                        }
                        if (level.getTile(x,y) == Tile.swampGate) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 11));
                        }
                        if (level.getTile(x,y) == Tile.waterGate) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 11));
                        }
                        if (level.getTile(x,y) == Tile.darkGate) { 
                        	screen.dotRender(x,y, Color.get((blinker/10) * 11));
                        }
                    }
                // Shifting right by 4 divides pixel coordinates by 16 to get the map cell, e.g. x
                // = 200 gives cell 12; the marker flashes with blinkShade.
                screen.spotRender(player.x >> 4, player.y >> 4, Color.get(blinkShade));
            }

    }

    public void tick() {
        // The post-increment compares the old value: at 59 it becomes 60, and at 60 it is reset to
        // 0, giving a 61-tick cycle.
        if (blinker++ > 59) blinker = 0;
    	
    	// Attack, menu or map key returns to play by clearing the menu.
    	if (input.attack.clicked || input.menu.clicked || input.map.clicked) game.setMenu(null);
        if (input.left.clicked) game.setMenu(new InventoryMenu(player, level));
        if (input.right.clicked) game.setMenu(new CraftingMenu(Crafting.handRecipes, player, level));
      
    }
}
