/*
 * Shows the controls as a fixed TextPage titled "How to play". Pressing attack or menu hands
 * control back to the parent menu passed to the constructor.
 */
package com.mojang.ld22.screen;

public class InstructionsMenu extends TextPage {
	public InstructionsMenu(Menu parent) {
		// Each string is one row, eight pixels below the one before, starting at row three, so the
		// last of these nineteen rows is drawn at y = (3 + 18) * 8 = 168.
		super(parent, "How to play",
				"Arrow keys walk, and move the",
				"cursor in menus.",
				"C chooses in a menu. In play it",
				"takes wood from a tree and stone",
				"from the rock in front of you.",
				"X opens the Main Menu and leaves",
				"most menus.",
				"M shows the map of the cells you",
				"have explored.",
				"D draws a tile under you (cheat).",
				"",
				"In the Main Menu the left arrow",
				"shows your items, and the right",
				"arrow makes things by hand.",
				"Stairs lead down under the ground",
				"and up to heaven.",
				"Save/Restore keeps characters and",
				"map levels in seven slots.",
				"Press X or C to exit this screen!");
	}
}
