package com.mojang.ld22;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

/** Turns key events into the game's keys; each key is down while held and clicked for one tick a press. */
public class InputHandler implements KeyListener {
	public class Key {
		private int presses, absorbs;
		public boolean down, clicked;

		public Key() {
			keys.add(this);
		}

		public void toggle(boolean pressed) {
			if (pressed != down) down = pressed;
			if (pressed) presses++;
		}

		public void tick() {
			if (absorbs < presses) {
				absorbs++;
				clicked = true;
			} else {
				clicked = false;
			}
		}
	}

	public List<Key> keys = new ArrayList<Key>();

	public Key up = new Key();
	public Key down = new Key();
	public Key left = new Key();
	public Key right = new Key();
	public Key attack = new Key();
	public Key menu = new Key();
	public Key map = new Key();
	public Key cheat = new Key();

	public InputHandler(Game game) {
		game.addKeyListener(this);
	}

	public void releaseAll() {
		for (Key key : keys) key.down = false;
	}

	public void tick() {
		for (Key key : keys) key.tick();
	}

	public void keyPressed(KeyEvent ke) {
		toggle(ke, true);
	}

	public void keyReleased(KeyEvent ke) {
		toggle(ke, false);
	}

	public void keyTyped(KeyEvent ke) {
	}

	private void toggle(KeyEvent ke, boolean pressed) {
		// Held keys repeat their press events, so a press counts only when the key was up.
		Key key = keyFor(ke.getKeyCode());
		if (key != null && (!pressed || !key.down)) key.toggle(pressed);
	}

	private Key keyFor(int code) {
		switch (code) {
		case KeyEvent.VK_UP: return up;
		case KeyEvent.VK_DOWN: return down;
		case KeyEvent.VK_LEFT: return left;
		case KeyEvent.VK_RIGHT: return right;
		case KeyEvent.VK_C: return attack;
		case KeyEvent.VK_X: return menu;
		case KeyEvent.VK_M: return map;
		case KeyEvent.VK_D: return cheat;
		default: return null;
		}
	}
}
