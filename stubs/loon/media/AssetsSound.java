package loon.media;

import java.io.IOException;

import loon.LGameAndroid2DActivity;

/**
 * Stand-in for the LGame (loon) engine's sound from the app's assets. There is no sound device
 * here: it opens its file and keeps whether it plays, loops or is paused.
 */
public class AssetsSound {

	private boolean playing, looping, paused;

	public AssetsSound(String file) {
		try {
			LGameAndroid2DActivity.openAsset(file).close();
		} catch (IOException e) {
			throw new RuntimeException(file, e);
		}
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void play() {
		playing = true;
		paused = false;
	}

	public void pause() {
		playing = false;
		paused = true;
	}

	public void stop() {
		playing = false;
		paused = false;
	}

	/** Rewinds to the start. */
	public void reset() {
		stop();
	}
}
