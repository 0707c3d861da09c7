/*
 * Plays Main offline through GameTestBase: each test taps the game view in 320 x 480 game
 * coordinates, lets time pass with idle, and checks GameScreen's private fields, which sounds
 * play, pixels of the drawn screen or what the Umeng classes log; boards, scores and clocks are
 * set by reflection where a known position is needed.
 */
package com.yang.baopoxiaoniao;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.yang.tool.GetBitmap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** What a player does offline, each from Main's start. */
public class GameTest extends GameTestBase {
	static final int MENU = 0xff1d3557, RECOMMEND = 0xffef476f, RANK = 0xff118ab2, HELP = 0xff6a4c93,
			PAUSED = 0xff495057, MUSIC_ON = 0xff38b000, MUSIC_OFF = 0xffd00000;

	@Before
	public void start() {
		launch();
	}

	/** How many cells of the board hold this type; -1 is an empty cell. */
	private int birds(int type) {
		// Reads the live array, so the count shows the board as it is now, mid-refill included.
		int count = 0;
		for (int[] row : this.<int[][]>get("Bird")) {
			for (int bird : row) {
				count += bird == type ? 1 : 0;
			}
		}
		return count;
	}

	private static boolean logged(String message) {
		return ShadowLog.getLogsForTag("Umeng").stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void launchDrawsMenuWithButtonsOverBanner() {
		// The game view is child 0 of the frame layout, so the banner Main adds is child 1.
		AdsMogoLayout ad = (AdsMogoLayout) main.getFrameLayout().getChildAt(1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
		assertEquals(MENU, pixel(20, 20));
		assertEquals(RECOMMEND, pixel(5, 105));
		assertEquals(RANK, pixel(295, 125));
		assertTrue(logged("UMFeedbackService.enableNewReplyNotification AlertDialog"));
		assertTrue(logged("UmengUpdateAgent.update"));
		assertTrue(logged("UmengUpdateAgent.setUpdateOnlyWifi false"));
	}

	@Test
	public void startTapBeginsLevelOneWithMusic() {
		// (200, 260) is the menu's start button.
		tap(200, 260);
		assertEquals(1, (int) get("GameState"));
		// All 42 cells hold type 0 or 1, so a level 1 board uses only those two types.
		assertEquals(7 * 6, birds(0) + birds(1));
		assertEquals(1, (int) get("Level"));
		assertEquals(100, (int) get("Timecount"));
		assertEquals(0, (int) get("Sum_Score"));
		assertTrue(playing("Game_BgSound"));
		assertNotEquals(RECOMMEND, pixel(5, 105));
	}

	@Test
	public void tapBurstsItsKindInRowAndColumnThenBoardRefills() {
		tap(200, 260);
		board((r, c) -> (r + c) % 2);
		// (48, 138) is bird (0, 0); the press alone selects it and the burst waits for the
		// release.
		touch(MotionEvent.ACTION_DOWN, 48, 138);
		assertTrue(get("isClick"));
		assertEquals(0, (int) get("Select_bird"));
		assertTrue(playing("BirdClick_Sound"));
		touch(MotionEvent.ACTION_UP, 48, 138);
		assertFalse(get("isClick"));
		// three more of type 0 in row 0 and three in column 0: six birds, 100 each
		assertEquals(6, birds(-1));
		assertEquals(600, (int) get("Sum_Score"));
		assertTrue(get("IsBroken"));
		assertTrue(playing("BirdKill_Sound"));
		idle(400);
		tapBird(1, 0); // refilling, the board is not full yet: ignored
		assertEquals(600, (int) get("Sum_Score"));
		idle(1000);
		assertEquals(0, birds(-1));
		touch(MotionEvent.ACTION_DOWN, 48, 138); // full again: taps are taken
		assertTrue(get("isClick"));
	}

	@Test
	public void scoreDependsOnHowManyBirdsBurst() {
		tap(200, 260);
		// Points per burst bird, from the table: 2 birds give 0, 3 and 5 give 50 each, 6 and 7
		// give 100 each, 8 give 200 each.
		int[] counts = { 2, 3, 5, 6, 7, 8 }, points = { 0, 150, 250, 600, 700, 1600 };
		for (int i = 0; i < counts.length; i++) {
			// Row 0 takes up to six of the birds and column 0 the rest, sharing (0, 0): for 8,
			// inRow is 6 and inColumn 3, so 6 + 3 - 1 = 8 cells.
			int inRow = Math.min(counts[i], 6), inColumn = counts[i] - inRow + 1;
			board((r, c) -> (r == 0 && c < inRow) || (c == 0 && r < inColumn) ? 0 : 1);
			int before = get("Sum_Score");
			tapBird(0, 0);
			assertEquals(points[i], (int) get("Sum_Score") - before);
			idle(1000);
		}
	}

	@Test
	public void levelScoreOfLevelTimes1500RaisesLevelAndClock() {
		tap(200, 260);
		board((r, c) -> r == 0 || c == 0 ? 0 : 1);
		tapBird(0, 0); // 12 birds, 200 each
		// Row 0 and column 0 make 6 + 7 - 1 = 12 birds, 2400 points, past level 1's 1500; within
		// 450 ms the level, its score and the clock have changed.
		idle(450);
		assertEquals(2, (int) get("Level"));
		assertEquals(0, (int) get("Every_LevelScore"));
		assertTrue((int) get("Timecount") > 100);
		idle(1000);
		assertEquals(99, (int) get("Timecount"));
	}

	@Test
	public void gameOverLeadsToMenuOrNewGame() {
		tap(200, 260);
		set("Timecount", 1);
		// With one second left, a second of frames ends the game: GameState 2.
		idle(1000);
		assertEquals(2, (int) get("GameState"));
		// On the game-over screen (100, 300) returns to the menu and (200, 300) starts afresh.
		tap(100, 300);
		assertEquals(0, (int) get("GameState"));
		tap(200, 260);
		set("Timecount", 1);
		set("Sum_Score", 300);
		idle(1000);
		tap(200, 300);
		assertEquals(1, (int) get("GameState"));
		assertEquals(0, (int) get("Sum_Score"));
		assertEquals(100, (int) get("Timecount"));
	}

	@Test
	public void pauseStopsPlayAndMusicUntilResumedOrRestarted() {
		tap(200, 260);
		// (140, 40) is the pause button; state 3 is paused and the music stops.
		tap(140, 40);
		assertEquals(3, (int) get("GameState"));
		assertFalse(playing("Game_BgSound"));
		assertEquals(PAUSED, pixel(30, 115));
		// (150, 210) on the pause screen resumes; (150, 250) restarts with the score cleared.
		tap(150, 210);
		assertEquals(1, (int) get("GameState"));
		assertTrue(playing("Game_BgSound"));
		set("Sum_Score", 500);
		tap(140, 40);
		tap(150, 250);
		assertEquals(1, (int) get("GameState"));
		assertEquals(0, (int) get("Sum_Score"));
		// The activity's own onPause pauses the game just as the button does.
		controller.pause();
		assertEquals(3, (int) get("GameState"));
		assertFalse(playing("Game_BgSound"));
	}

	@Test
	public void musicToggleSilencesMusicAndBirdSounds() {
		assertTrue(playing("Game_BgSound"));
		tap(260, 90); // on the menu
		// Turned off on the menu, the music stays off when a game starts, and the toggle's icon
		// changes colour.
		tap(200, 260);
		assertFalse(playing("Game_BgSound"));
		assertEquals(MUSIC_OFF, pixel(252, 77));
		tapBird(0, 0);
		assertFalse(playing("BirdClick_Sound"));
		assertFalse(playing("BirdKill_Sound"));
		idle(1000);
		tap(260, 90); // during play
		assertTrue(playing("Game_BgSound"));
		assertEquals(MUSIC_ON, pixel(252, 77));
		tapBird(0, 0);
		assertTrue(playing("BirdClick_Sound"));
		assertTrue(playing("BirdKill_Sound"));
	}

	@Test
	public void helpShowsUntilAnyTap() {
		// (200, 310) opens help; any tap then closes it.
		tap(200, 310);
		assertEquals(HELP, pixel(5, 105));
		tap(50, 50);
		assertEquals(MENU, pixel(20, 20));
		assertEquals(RECOMMEND, pixel(5, 105));
	}

	@Test
	public void feedbackTapOpensFeedback() {
		tap(200, 360);
		assertTrue(logged("UMFeedbackService.openUmengFeedbackSDK"));
	}

	@Test
	public void backOpensExitDialog() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back shows a dialog instead of leaving; cancel only closes it, confirm finishes Main.
		main.dispatchKeyEvent(back);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		dialog.findViewById(R.id.btn_confirm).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void cardTexturesLieInside13By5() {
		GetBitmap cards = new GetBitmap();
		// Cards are 40 by 56; get takes a first index 0 to 12 and a second 0 to 4, and gives null
		// outside them rather than throwing.
		assertEquals(40, cards.getPokeWidth());
		assertEquals(56, cards.getPokeHigh());
		assertNotNull(cards.get(0, 0));
		assertNotNull(cards.get(12, 3));
		assertNull(cards.get(13, 0));
		assertNull(cards.get(0, 5));
		assertNull(cards.get(-1, 0));
		assertNull(cards.get(0, -1));
	}
}
