package com.mojang.ld22.sound;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import java.io.BufferedInputStream;

/** A short sound from a WAV resource; test.wav is a placeholder beep. */
public class Sound {
	public static final Sound test = new Sound("/test.wav");

	private static int volume = 1;
	private final String name;

	private Sound(String name) {
		this.name = name;
	}

	public static int getVolume() {
		return volume;
	}

	public static void toggleVolume() {
		volume = 1 - volume;
	}

	public void play() {
		if (volume == 0) return;
		try {
			AudioInputStream stream = AudioSystem.getAudioInputStream(new BufferedInputStream(Sound.class.getResourceAsStream(name)));
			Clip clip = AudioSystem.getClip();
			clip.addLineListener(event -> {
				if (event.getType() == LineEvent.Type.STOP) clip.close();
			});
			clip.open(stream);
			clip.start();
		} catch (Exception | LinkageError e) {
			// A machine without an audio device plays nothing; the game goes on.
		}
	}
}
