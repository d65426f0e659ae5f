/*
 * Walks the Main Menu down through seven information pages. Each page is opened with attack,
 * rendered once, and closed with attack, which must return the same MainMenu instance.
 */
package com.mojang.ld22.screen;

import static com.mojang.ld22.Press.press;
import static org.junit.Assert.*;

import com.mojang.ld22.Game;
import org.junit.Test;

public class PagesTest {
	@Test
	public void eachInformationPageOpensFromMainMenuAndReturns() {
		Game game = new Game();
		MainMenu mainMenu = new MainMenu(game.data.player, game.data.level);
		game.setMenu(mainMenu);
		// This order must match the menu rows, because each pass moves the cursor down exactly one
		// row.
		Class<?>[] pages = { InstructionsMenu.class, AboutMenu.class, DetailsMenu.class, QuirkDetailsMenu.class,
				MagicItemDetailsMenu.class, ArtillaryDetailsMenu.class, HeavenDetailsMenu.class };
		press(game, game.input.down, 2);
		for (Class<?> page : pages) {
			press(game, game.input.attack, 1);
			assertEquals(page, game.menu.getClass());
			game.renderFrame();
			press(game, game.input.attack, 1);
			assertSame(mainMenu, game.menu);
			press(game, game.input.down, 1);
		}
	}
}
