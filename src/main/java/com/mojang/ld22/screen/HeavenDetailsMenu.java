/*
 * Shows a fixed page of text about the cloud level through TextPage, and pressing attack or menu
 * returns to the parent menu given here.
 */
package com.mojang.ld22.screen;

public class HeavenDetailsMenu extends TextPage {
	public HeavenDetailsMenu(Menu parent) {
		super(parent, "Heaven",
				"Heaven is the level of clouds",
				"above the surface.",
				"",
				"Stairs up on the surface lead",
				"there, and its stairs down lead",
				"back to the same place.",
				"",
				"Cloud cactus grows on the clouds",
				"and blocks the way.",
				"",
				"Press X or C to exit this screen!");
	}
}
