package com.mojang.ld22.crafting;

import java.util.Arrays;
import java.util.List;

/** The recipes made by hand, from the wood and stone the player gathers. */
public class Crafting {
	public static final List<Recipe> handRecipes = Arrays.asList(
			new Recipe("Workbench").addCost("Wood", 10),
			new Recipe("Wood Sword").addCost("Wood", 5),
			new Recipe("Stone Axe").addCost("Wood", 2).addCost("Stone", 5),
			new Recipe("Stone Wall").addCost("Stone", 4));
}
