/*
 * Shows a fixed TextPage about the two counted magic items. Pressing attack or menu returns to the
 * parent menu passed in.
 */
package com.mojang.ld22.screen;

public class MagicItemDetailsMenu extends TextPage {
	public MagicItemDetailsMenu(Menu parent) {
		super(parent, "Magic Items",
				"Two magic items are counted:",
				"the sword and the orb.",
				"",
				"How many of each you have found",
				"is kept with your character when",
				"you save it, and comes back when",
				"you restore it.",
				"",
				"A new game sets both counts back",
				"to none.",
				"",
				"Press X or C to exit this screen!");
	}
}
