package loon.media;

import java.io.IOException;

import loon.LGameAndroid2DActivity;

/**
 * Stand-in for the LGame (loon) engine's sound from the app's assets. There is no sound device
 * here: it opens its file and keeps whether it plays.
 */
public class AssetsSound {

	private boolean playing;

	public AssetsSound(String file) {
		try {
			LGameAndroid2DActivity.openAsset(file).close();
		} catch (IOException e) {
			throw new RuntimeException(file, e);
		}
	}

	/** Without a device the sound never ends, looping or not. */
	public void setLooping(boolean looping) {
	}

	public boolean isPlaying() {
		return playing;
	}

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	/** Rewinds to the start. */
	public void reset() {
		stop();
	}
}
