/*
 * Holds the background loop and the two effect sounds as a lazily created singleton, and gates all
 * playback on one music flag. GameScreen sets the flag and calls PlayBGMusic on each update, which
 * starts or pauses the loop to match. dispose stops every sound and drops the instance, so the
 * next getInstance loads them again.
 */
package com.yang.baopoxiaoniao;

import loon.core.LRelease;
import loon.media.AssetsSound;

public class GameSound implements LRelease {
	// 实例对象
	private static GameSound instance;

	private static AssetsSound Game_BgSound = null;

	private static AssetsSound BirdClick_Sound = null;

	private static AssetsSound BirdKill_Sound = null;

	private boolean isMusicOpen = true;

	private GameSound() {
		Game_BgSound = new AssetsSound("sound/bgmusic.ogg");
		Game_BgSound.setLooping(true);

		BirdClick_Sound = new AssetsSound("sound/over.ogg");
		BirdKill_Sound = new AssetsSound("sound/birdremove.ogg");

	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static GameSound getInstance() {
		if (instance == null) {
			instance = new GameSound();
		}
		return instance;
	}

	public void SetMusicState(boolean mb) {
		isMusicOpen = mb;
	}

	public void PlayBGMusic() {
		if (isMusicOpen) {
			// Restarts the loop only when it is not already playing, so calling this on every
			// frame is harmless.
			if (!Game_BgSound.isPlaying()) {
				Game_BgSound.reset();
				Game_BgSound.play();
			}
		} else {
			if (Game_BgSound.isPlaying()) {
				Game_BgSound.pause();
			}
		}
	}

	public void PlayClickBirdSound() {
		if (isMusicOpen) {

			BirdClick_Sound.play();
		}

	}

	public void PlayBirdKillSound() {
		if (isMusicOpen) {

			BirdKill_Sound.play();
		}
	}

	@Override
	public synchronized void dispose() {
		Game_BgSound.stop();
		BirdClick_Sound.stop();
		BirdKill_Sound.stop();
		instance = null;
	}
}
