/*
 * Works on any recipe list it is given, such as Crafting.handRecipes. tick moves a wrapping
 * selection and calls Recipe.craft, which itself refuses what the player can't afford. render asks
 * canCraft again every frame, so the shading follows the inventory as it changes.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.crafting.Recipe;
import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.Level;

import java.util.List;
import java.util.Map;

/** Lists recipes with their costs, greyed when not affordable; C makes the selected one, X returns to play. */
public class CraftingMenu extends Menu {
	private final List<Recipe> recipes;
	private final Player player;
	private int selected = 0;

	public CraftingMenu(List<Recipe> recipes, Player player, Level level) {
		this.recipes = recipes;
		this.player = player;
	}

	public void render(Screen screen) {
		screen.clear(0);
		Font.draw("Make by Hand", screen, 8, 8, Color.get(0, 555, 555, 555));
		for (int i = 0; i < recipes.size(); i++) {
			Recipe recipe = recipes.get(i);
			String msg = recipe.result + ":";
			for (Map.Entry<String, Integer> cost : recipe.costs.entrySet()) msg += " " + cost.getValue() + " " + cost.getKey();
			// There are four shades: affordable rows at 333, unaffordable at 111, and the selected
			// row brighter at 555 or 222.
			int col = recipe.canCraft(player) ? Color.get(0, 333, 333, 333) : Color.get(0, 111, 111, 111);
			if (i == selected) {
				msg = "> " + msg;
				col = recipe.canCraft(player) ? Color.get(0, 555, 555, 555) : Color.get(0, 222, 222, 222);
			}
			// The title is at y 8 and recipe i is at (3 + i) * 8, so the first recipe is at 24.
			Font.draw(msg, screen, 8, (3 + i) * 8, col);
		}
		String made = recipes.get(selected).result;
		// Leaves one blank row after the list; with the four hand recipes this line falls at y 64.
		Font.draw("Have " + player.count(made) + " " + made, screen, 8, (4 + recipes.size()) * 8, Color.get(0, 333, 333, 333));
		Font.draw("(Arrow keys, C to make, X to exit)", screen, 0, screen.h - 8, Color.get(0, 111, 111, 111));
	}

	public void tick() {
		if (input.menu.clicked) game.setMenu(null);
		if (input.up.clicked) selected--;
		if (input.down.clicked) selected++;
		// The selection moves at most one step a tick, so one wrap suffices; for example, up from
		// 0 gives -1, which becomes size - 1.
		if (selected < 0) selected += recipes.size();
		if (selected >= recipes.size()) selected -= recipes.size();
		// The rest of tick still runs after X closes the menu, so C pressed in the same tick still
		// crafts.
		if (input.attack.clicked) recipes.get(selected).craft(player);
	}
}
