/*
 * Launches Main through Robolectric's full lifecycle and keeps its GameScreen and game view; game
 * time moves only when idle runs the frames posted on the main looper, touches are scaled from
 * game coordinates to view pixels, and state goes through reflection on GameScreen's private
 * fields.
 */
package com.yang.baopoxiaoniao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntBinaryOperator;

import loon.media.AssetsSound;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Starts Main as a player does and plays it through the game view, in the game's 320 x 480 coordinates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	protected ActivityController<Main> controller;
	protected Main main;
	protected GameScreen screen;
	protected View game;

	protected void launch() {
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		screen = ReflectionHelpers.getField(main, "screen");
		game = main.getFrameLayout().getChildAt(0);
		GameSound.getInstance().dispose(); // sounds are static: start each test with new ones
		// Runs 100 ms of frames so the menu is drawn before a test starts.
		idle(100);
	}

	/** Lets the game run for this long. */
	protected static void idle(long ms) {
		// Runs everything posted on the main looper that falls due in this span, frames included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected void touch(int action, int x, int y) {
		// Scales to view pixels in float: on a 640 x 960 view, game x 200 becomes 400.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * game.getWidth() / 320f,
				y * game.getHeight() / 480f, 0));
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(50);
	}

	/** Taps the bird in this row and column. */
	protected void tapBird(int row, int col) {
		// Bird columns are 45 apart from x 48, rows 42 apart from y 138: bird (1, 0) is at (48,
		// 180).
		tap(col * 45 + 48, row * 42 + 138);
	}

	protected <T> T get(String field) {
		return ReflectionHelpers.getField(screen, field);
	}

	protected void set(String field, Object value) {
		ReflectionHelpers.setField(screen, field, value);
	}

	protected static boolean playing(String sound) {
		return ReflectionHelpers.<AssetsSound>getStaticField(GameSound.class, sound).isPlaying();
	}

	/** Sets each bird's type from its row and column. */
	protected void board(IntBinaryOperator type) {
		// Writes into the live array, covering all 7 rows by 6 columns.
		int[][] bird = get("Bird");
		for (int r = 0; r < 7; r++) {
			for (int c = 0; c < 6; c++) {
				bird[r][c] = type.applyAsInt(r, c);
			}
		}
	}

	/** What the player sees. */
	protected Bitmap shot() {
		Bitmap shot = Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888);
		game.draw(new Canvas(shot));
		return shot;
	}

	/** The colour the player sees at this point of the game's screen. */
	protected int pixel(int x, int y) {
		// Scales with integer division: on a 640-wide view, game x 20 reads pixel 40.
		return shot().getPixel(x * game.getWidth() / 320, y * game.getHeight() / 480);
	}

	/** Waits for the app's worker threads while the game runs on. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 100 rounds of 50 ms real sleep for worker threads and 50 ms of looper time for
		// what they post: about five seconds, then the assertion fails.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle(50);
		}
		assertTrue(done.getAsBoolean());
	}
}
