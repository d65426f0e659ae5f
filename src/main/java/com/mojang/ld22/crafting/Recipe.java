package com.mojang.ld22.crafting;

import com.mojang.ld22.entity.Player;

import java.util.LinkedHashMap;
import java.util.Map;

/** One item made from a cost of other items. */
public class Recipe {
	public final String result;
	/** Item names and how many of each it takes. */
	public final Map<String, Integer> costs = new LinkedHashMap<String, Integer>();

	public Recipe(String result) {
		this.result = result;
	}

	public Recipe addCost(String item, int count) {
		costs.put(item, count);
		return this;
	}

	public boolean canCraft(Player player) {
		for (Map.Entry<String, Integer> cost : costs.entrySet())
			if (player.count(cost.getKey()) < cost.getValue()) return false;
		return true;
	}

	/** Takes the cost and adds the result; does nothing when the player can't afford it. */
	public void craft(Player player) {
		if (!canCraft(player)) return;
		for (Map.Entry<String, Integer> cost : costs.entrySet()) player.add(cost.getKey(), -cost.getValue());
		player.add(result, 1);
	}
}
