/*
 * Shows the top-level menu: a title image, a caption and twelve centred options, with a shared
 * selected index that tick moves with up/down and render highlights. Confirming an option either
 * returns to play by clearing the menu, resets the game, opens an information or settings sub-menu
 * with this menu as its parent, or exits. Left, right and the cheat key jump straight to the
 * inventory, hand crafting or the draw menu. Data.firstGame is set to 1 whenever play resumes, and
 * the Settings and Save/Restore entries only open once it is 1.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.Data;
import com.mojang.ld22.crafting.Crafting;
import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.Level;
import com.mojang.ld22.sound.Sound;

public class MainMenu extends Menu {
	private int selected = 0;
	
	String titleTitle = "Main Menu!";
	
	private Player player;
	private Level level;

	private static final String[] options = { "Continue Current Game", "Start New Game", "How to play", "About", "Odd Details",
	"Quirks", "Magic Items" , "Artillary", "Heaven", "Settings", "Save/Restore", "Exit Game" };

	public MainMenu(Player player, Level level) {
		this.player = player;
		this.level = level;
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
				// Copies a 21-by-2 block of 8-pixel tiles from a sheet 32 tiles wide, starting at
				// column 11, row 52; for x=0, y=0 the tile index is 11 + 52*32 = 1675, and xo
				// centres the 168-pixel-wide block.
				screen.render(xo + x * 8, yo + y * 8, x + sheetX + (y + sheetY) * 32, titleColor, 0);
			}
		}
			
	    Font.draw(titleTitle, screen, (screen.w-titleTitle.length()*8)/2, 48, Color.get(0, 111, 111, 111));

	    //Below code renders menu list
        
		for (int i = 0; i < len; i++) {
			String msg = options[i];
			int col = Color.get(0, 222, 222, 222);
			if (i == selected) {
				msg = "> " + msg + " <";
				col = Color.get(0, 555, 555, 555);
			}
			// Each entry is centred on its own length, so the highlighted one, four characters
			// longer, shifts 16 pixels left; rows start at y=72 and step 8 pixels.
			Font.draw(msg, screen, (screen.w - msg.length() * 8) / 2, (9+i) * 8, col);
		}


		Font.draw(" (Left Arrow to See Inventory)     ", screen, 0, screen.h - 24, Color.get(0, 441, 441, 441));
		Font.draw(" (Right Arrow to Make By Hand) ", screen, 0, screen.h - 16, Color.get(0, 441, 441, 441));
						
		Font.draw("(Arrow keys, and C, X to exit)", screen, 0, screen.h - 8, Color.get(0, 111, 111, 111));
		
		
	
	}

	public void tick() {
		if (input.up.clicked)	selected--;
		if (input.down.clicked)	selected++;
			
		if (input.left.clicked) game.setMenu(new InventoryMenu(player, level));	
		if (input.right.clicked) game.setMenu(new CraftingMenu(Crafting.handRecipes, player, level));
		if (input.cheat.clicked) game.setMenu(new DrawMenu(player, level));
	        			
		int len = options.length;
		// Wraps the cursor both ways: pressing up on entry 0 gives -1, then -1 + 12 = 11, the Exit
		// entry.
		if (selected < 0) selected += len;
		if (selected >= len) selected -= len;
        
		if (input.menu.clicked) {
			Sound.test.play();
			Data.firstGame = 1;
			game.setMenu(null);
		}
		
		if (input.attack.clicked) {
			if (selected == 0) {
				Sound.test.play();
				Data.firstGame = 1;
			    game.setMenu(null);
				
			}

			if (selected == 1) {
				// Volume is toggled only when no game has been continued or started yet; after
				// that the test sound plays instead.
				if (Data.firstGame == 0) {
					Sound.toggleVolume();
				} else {
					Sound.test.play();
				}
				game.data.resetGame(game);
				Data.firstGame = 1;
				
				game.setMenu(null);
				
			}
			if (selected == 2)	game.setMenu((new InstructionsMenu(this)));
			if (selected == 3)	game.setMenu((new AboutMenu(this)));
			if (selected == 4)	game.setMenu((new DetailsMenu(this)));
			if (selected == 5)	game.setMenu((new QuirkDetailsMenu(this)));
			if (selected == 6)	game.setMenu((new MagicItemDetailsMenu(this)));
			if (selected == 7)	game.setMenu((new ArtillaryDetailsMenu(this)));
			if (selected == 8)	game.setMenu((new HeavenDetailsMenu(this)));
			
			// Settings and Save/Restore do nothing until firstGame is 1, which happens only once a
			// game has been continued or started.
			if (selected == 9 & Data.firstGame == 1) game.setMenu((new SettingsMenu(this, player)));
			if (selected == 10 & Data.firstGame == 1) game.setMenu((new RestoreMenu(this, player)));
			if (selected == 11) System.exit(0);			
		}	 		    
	}
}
