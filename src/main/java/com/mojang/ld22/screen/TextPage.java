package com.mojang.ld22.screen;

import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;

/** A fixed page of text, laid out like QuirkDetailsMenu; attack or menu returns to the parent. */
class TextPage extends Menu {
	private final Menu parent;
	private final String menuTitle;
	private final String[] details;

	TextPage(Menu parent, String menuTitle, String... details) {
		this.parent = parent;
		this.menuTitle = menuTitle;
		this.details = details;
	}

	public void render(Screen screen) {
		screen.clear(0);
		Font.draw(menuTitle, screen, 20, 8, Color.get(0, 555, 555, 555));
		for (int i = 0; i < details.length; i++)
			Font.draw(details[i], screen, 8, (3 + i) * 8, Color.get(0, 333, 333, 333));
	}

	public void tick() {
		if (input.attack.clicked || input.menu.clicked) game.setMenu(parent);
	}
}
