/*
 * Shows a fixed page of gameplay tips and returns to the menu that opened it when attack or menu
 * is pressed.
 */
package com.mojang.ld22.screen;

import com.mojang.ld22.gfx.Color;
import com.mojang.ld22.gfx.Font;
import com.mojang.ld22.gfx.Screen;

public class QuirkDetailsMenu extends Menu {

    private Menu parent;
    private static final String menuTitle = "Quirks";
    private static final String[] details = {
            "If you dig a hole with a shovel,",
            "and then dig with a pick,",
            "you can make a stair down.",
            "There will not be a matching stair",
            "up, so be careful.",
            "",
            "You may have to knock on a house",
            "before you can talk to the ",
            "people inside.",
            " ",
            " ",
            "A staff with turn a cherry tree",
            "into a stair up.",
            "",
            "Press M for the map.",
            " ",
            "Use your sword on tall grass.",
            "Use a hoe to Search trees",
            "for herbs, ginger and stuff ",
            "Press X or C to exit this screen!"
    };

    public QuirkDetailsMenu(Menu parent) {
        this.parent = parent;
    }

    public void render(Screen screen) {
    	int centerText = 0;
    	
    	screen.clear(0);
        Font.draw(menuTitle, screen, 20, 8, Color.get(0, 555, 555, 555));

        // One row for each line of details; the 20 rows run from y=24 to y=176.
        for (int i = 0; i < details.length; i++) {
            String msg = details[i];
            int col = Color.get(0, 333, 333, 333);
            
            // centerText is always 0 here, so text is left-aligned at x=8; setting it nonzero
            // would centre each line on its own length.
            if (centerText == 0)
                Font.draw(msg, screen, 8, (3+i)*8, col);
            else 
                Font.draw(msg, screen, (screen.w-msg.length()*8)/2, (3 + i) * 8, col);
        }
    }

    public void tick() {
        if (input.attack.clicked || input.menu.clicked) {
            game.setMenu(parent);
        }
    }
}
