/*
 * Runs the game: main puts a Game canvas in a fixed-size window and starts a thread on run, which
 * calls tick once for each sixtieth of a second that has passed and renders after each batch. tick
 * reads input, then either advances only the open menu, so play and Data.gameTime pause, or
 * advances gameTime and the current level and opens the main or map menu on their keys. Rendering
 * draws the level, scrolled around the player, into the Screen's grid of palette indices. It
 * darkens the surface at night, lays the menu over it, then turns each index into RGB through
 * colors and scales the result onto the canvas.
 */
package com.mojang.ld22;

import com.mojang.ld22.entity.Player;
import com.mojang.ld22.gfx.Screen;
import com.mojang.ld22.level.Level;
import com.mojang.ld22.screen.MainMenu;
import com.mojang.ld22.screen.MapMenu;
import com.mojang.ld22.screen.Menu;
import com.mojang.ld22.screen.TitleMenu;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import javax.swing.JFrame;

/** The start: a window showing the small screen scaled up, and a loop of 60 ticks a second. */
public class Game extends Canvas implements Runnable {
	private static final long serialVersionUID = 1L;
	public static final String NAME = "Throwing!";
	/**
	 * The game draws at 304 by 192, and the window is three times that, 912 by 576.
	 */
	public static final int WIDTH = 304, HEIGHT = 192, SCALE = 3;
	/** Ticks in one day; the second half of each is night. */
	public static final int DAY_LENGTH = 60 * 60 * 5;

	public final InputHandler input = new InputHandler(this);
	public final Screen screen = new Screen(WIDTH, HEIGHT);
	public Data data;
	public Menu menu;
	public int playerDeadTime;
	/**
	 * Holds only 0 or 1, and isNight checks for 1.
	 */
	private int usingDays = 0;

	private final BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
	/**
	 * This array is the image's own pixel store, so filling it in render changes the image itself.
	 */
	private final int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
	/**
	 * Entries 216 to 255 are never set and stay black.
	 */
	private final int[] colors = new int[256];

	public Game() {
		for (int i = 0; i < 216; i++) {
			// Splits the index into base-6 red, green and blue digits, each scaled to 0-255; for
			// example, index 100 gives digits 2, 4, 4 and the colour 102, 204, 204, which matches
			// Color.get(244).
			int r = i / 36 * 255 / 5, g = i / 6 % 6 * 255 / 5, b = i % 6 * 255 / 5;
			colors[i] = r << 16 | g << 8 | b;
		}
		// The title menu below reads data.player, so data is built and reset first.
		data = new Data(input, 0, null, 3, 0, false, null);
		data.resetGame(this);
		setMenu(new TitleMenu(data.player));
	}

	public int getUsingDays() {
		return usingDays;
	}

	public void toggleUsingDays() {
		usingDays = 1 - usingDays;
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
		// Passing null closes the menu and resumes play on the next tick.
		if (menu != null) menu.init(this, input);
	}

	/** True in the night half of the day while Day and Night is on. */
	public boolean isNight() {
		// DAY_LENGTH is 18000 ticks, five minutes at 60 ticks a second, so night runs while
		// gameTime % 18000 is 9000 or more.
		return usingDays == 1 && Data.gameTime % DAY_LENGTH >= DAY_LENGTH / 2;
	}

	public void tick() {
		input.tick();
		if (menu != null) {
			menu.tick();
			// While a menu is open, gameTime does not advance and no entity moves.
			return;
		}
		Data.gameTime++;
		// On the tick a menu opens, the level does not tick.
		if (input.menu.clicked) setMenu(new MainMenu(data.player, data.level));
		else if (input.map.clicked) setMenu(new MapMenu(data.player, data.level));
		else data.level.tick();
	}

	/** Draws play, darkened on the surface at night, and the menu over it. */
	public void renderFrame() {
		Level level = data.level;
		Player player = data.player;
		// Keeps the view inside the level; for example, with player.x at 100, 100 - 152 is -52, so
		// the view clamps to 0, and on a 128-cell level the view can move right up to 2048 - 304 =
		// 1744.
		int xScroll = Math.max(0, Math.min(player.x - screen.w / 2, level.w * 16 - screen.w));
		int yScroll = Math.max(0, Math.min(player.y - screen.h / 2, level.h * 16 - screen.h));
		screen.clear(0);
		level.render(screen, xScroll, yScroll);
		if (level.depth == 0 && isNight()) {
			for (int i = 0; i < screen.pixels.length; i++) {
				int c = screen.pixels[i];
				// Halves each base-6 digit; for example, white 215 (5,5,5) becomes 86 (2,2,2).
				screen.pixels[i] = c / 36 / 2 * 36 + c / 6 % 6 / 2 * 6 + c % 6 / 2;
			}
		}
		if (menu != null) menu.render(screen);
	}

	private void render() {
		BufferStrategy bs = getBufferStrategy();
		if (bs == null) {
			// The first call creates three buffers and takes keyboard focus so that key events
			// reach InputHandler; that frame is skipped.
			createBufferStrategy(3);
			requestFocus();
			return;
		}
		renderFrame();
		for (int i = 0; i < pixels.length; i++) pixels[i] = colors[screen.pixels[i]];
		Graphics g = bs.getDrawGraphics();
		g.drawImage(image, 0, 0, getWidth(), getHeight(), null);
		g.dispose();
		bs.show();
	}

	public void run() {
		long last = System.nanoTime();
		double unprocessed = 0;
		while (true) {
			long now = System.nanoTime();
			// Adds one tick's worth for each sixtieth of a second, so a 50 ms gap adds 3 and three
			// ticks run before the next render.
			unprocessed += (now - last) / (1e9 / 60);
			last = now;
			while (unprocessed >= 1) {
				tick();
				unprocessed--;
			}
			render();
			try {
				Thread.sleep(4);
			} catch (InterruptedException e) {
				// An interrupt ends the loop, and with it the game thread.
				return;
			}
		}
	}

	public static void main(String[] args) {
		Game game = new Game();
		game.setPreferredSize(new Dimension(WIDTH * SCALE, HEIGHT * SCALE));
		JFrame frame = new JFrame(NAME);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(game);
		frame.pack();
		frame.setResizable(false);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// The loop runs on its own thread, apart from the Swing thread that delivers key events.
		new Thread(game).start();
	}
}
