/*
 * Text page on the kill and boss counters that Player keeps in static fields, writes in playerSave
 * and reads back in playerRestore.
 */
package com.mojang.ld22.screen;

public class ArtillaryDetailsMenu extends TextPage {
	public ArtillaryDetailsMenu(Menu parent) {
		super(parent, "Artillary",
				"Your character keeps count of its",
				"ship kills, and of the air wizard,",
				"lava monster, sea monster and",
				"blast mage it has beaten.",
				"",
				"These counts are saved with the",
				"character and cleared by a new",
				"game.",
				"",
				"Press X or C to exit this screen!");
	}
}
