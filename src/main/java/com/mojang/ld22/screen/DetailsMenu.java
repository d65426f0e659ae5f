/*
 * Text page on levels and settings for TextPage; its day and night text matches Game.isNight,
 * which darkens only depth 0, in the second half of each day.
 */
package com.mojang.ld22.screen;

public class DetailsMenu extends TextPage {
	public DetailsMenu(Menu parent) {
		super(parent, "Odd Details",
				"The world has six levels: lava,",
				"wet, dry, surface, heaven, and a",
				"custom level for map files.",
				"Each is 128 by 128 cells.",
				"",
				"Settings holds the switches",
				"Desertification, BurningMan,",
				"BurningYou and Doomsday, and Day",
				"and Night, which darkens the",
				"surface in the second half of",
				"each day.",
				"",
				"Start Game - Sound off turns the",
				"sound off and makes a new world.",
				"",
				"Press X or C to exit this screen!");
	}
}
