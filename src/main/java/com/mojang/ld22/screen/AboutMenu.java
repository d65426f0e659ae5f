/*
 * Hands the parent menu, the About title and these lines of game description to TextPage; only the
 * text is particular to this page.
 */
package com.mojang.ld22.screen;

public class AboutMenu extends TextPage {
	public AboutMenu(Menu parent) {
		super(parent, "About",
				"Throwing!",
				"Version 11",
				"",
				"A small top-down tile game.",
				"Walk the surface, climb to heaven,",
				"go down to the dry, wet and lava",
				"levels below, gather wood and",
				"stone and make things by hand.",
				"",
				"The art and the sound in this",
				"build are placeholders.",
				"",
				"Press X or C to exit this screen!");
	}
}
