/*
 * Drives a fresh Game from its title screen with simulated key presses, then checks which world
 * play begins in and how the settings menu flips global state. Data.firstGame and the sound volume
 * are static, so the tests set or restore them to stay independent.
 */
package com.mojang.ld22;

import static com.mojang.ld22.Press.press;
import static org.junit.Assert.*;

import com.mojang.ld22.level.Level;
import com.mojang.ld22.screen.SettingsMenu;
import com.mojang.ld22.screen.TitleMenu;
import com.mojang.ld22.sound.Sound;
import org.junit.Test;

public class StartTest {
	@Test
	public void titleStartGameEntersTheWorldMadeAtStart() {
		// Reset before the Game is built, because the test later expects the title screen to have
		// set it to 1.
		Data.firstGame = 0;
		Game game = new Game();
		assertTrue(game.menu instanceof TitleMenu);
		Level surface = game.data.level;
		// Down and then up leaves the cursor on the first row before it is chosen.
		press(game, game.input.down, 1);
		press(game, game.input.up, 1);
		press(game, game.input.attack, 1);
		assertNull(game.menu);
		assertEquals(1, Data.firstGame);
		// Starting keeps the level made when the Game was constructed instead of generating
		// another.
		assertSame(surface, game.data.level);
		assertTrue(surface.entities.contains(game.data.player));
	}

	@Test
	public void titleStartWithSoundOffMakesAFreshWorld() {
		Data.firstGame = 0;
		Game game = new Game();
		Level surface = game.data.level;
		int volume = Sound.getVolume();
		press(game, game.input.down, 1);
		// Menu pressed on row one both flips the sound and starts play in a newly made world.
		press(game, game.input.menu, 1);
		assertNull(game.menu);
		assertEquals(1 - volume, Sound.getVolume());
		assertNotSame(surface, game.data.level);
		// Flips the static volume back so later tests start from the same value.
		Sound.toggleVolume();
	}

	@Test
	public void settingsTogglesFlipEachStateAndExitReturns() {
		Game game = new Game();
		TitleMenu parent = (TitleMenu) game.menu;
		game.setMenu(new SettingsMenu(parent, game.data.player));
		int volume = Sound.getVolume();
		boolean desert = Data.getDesertification(), man = Data.getBurningMan(), you = Data.getBurningYou(), doom = Data.getDoomsday();
		int days = game.getUsingDays();
		// Choosing rows zero to four flips the volume and the four Data flags, leaving the cursor
		// on row five.
		for (int row = 0; row < 5; row++) {
			press(game, game.input.attack, 1);
			press(game, game.input.down, 1);
		}
		// Two more downs skip rows five and six, so row seven gives the sixth toggle, the day
		// cycle.
		press(game, game.input.down, 2);
		press(game, game.input.attack, 1);
		assertEquals(1 - volume, Sound.getVolume());
		assertEquals(!desert, Data.getDesertification());
		assertEquals(!man, Data.getBurningMan());
		assertEquals(!you, Data.getBurningYou());
		assertEquals(!doom, Data.getDoomsday());
		// getUsingDays is expected to hold 0 or 1, so a flip reads as 1 - days.
		assertEquals(1 - days, game.getUsingDays());
		game.renderFrame();
		// Row eight leaves the menu and returns the TitleMenu instance given as parent.
		press(game, game.input.down, 1);
		press(game, game.input.attack, 1);
		assertSame(parent, game.menu);
		Sound.toggleVolume();
	}
}
