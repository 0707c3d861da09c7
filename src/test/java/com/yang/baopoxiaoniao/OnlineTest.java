/*
 * Runs the networked parts of the game against a RankServer on the port of gamerank.url: each test
 * starts a fresh server with device id "phone", launches Main or an activity its menu opens, and
 * waits with await for what the app's worker threads deliver, from registration and score upload
 * to the rank list, renaming, recommended games and the failure toasts.
 */
package com.yang.baopoxiaoniao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yang.tool.CacheManage;
import com.yang.tool.User;
import com.yang.tool.UserUtil;
import com.yang.ui.AsycImageView;

import gamerank.RankServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** What talks to the rank server: stubs/' replacement runs where gamerank.url points. */
public class OnlineTest extends GameTestBase {
	/**
	 * Must be set: without it URI.create in startServer fails.
	 */
	static final String SERVER = System.getProperty("gamerank.url");
	static final String NO_NETWORK = "无可用的网络连接 ……请打开网络", FAILED = "获取数据失败,请确认网络已连接";
	private RankServer server;

	@Before
	public void startServer() throws IOException {
		server = new RankServer(URI.create(SERVER).getPort(), new File("src/test/resources/games/games.json"));
		deviceId("phone");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static void deviceId(String id) {
		// The server keys users on this id, so changing it makes the app look like another device.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId(id);
	}

	/** Robolectric's mobile network is connected and its Wi-Fi is not; a null state leaves the device without it. */
	private static void network(int type, NetworkInfo.State state) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setNetworkInfo(
				type, state == null ? null : ShadowNetworkInfo.newInstance(null, type, 0, true, state));
	}

	private User player() {
		return UserUtil.getUserInfo(main);
	}

	/** Launches Main and waits until it has registered the device. */
	private void launchRegistered() throws InterruptedException {
		launch();
		// A non-null user means the app has registered and read its profile back.
		await(() -> player() != null);
	}

	/** Taps a menu button and starts the activity it asks for. */
	private <T extends Activity> T open(Class<T> type, int x, int y) {
		tap(x, y);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The tapped button must ask for exactly this activity; it is then built from that intent.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle(50);
		return activity;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void launchRegistersTheDevice() throws Exception {
		launchRegistered();
		assertEquals("用户1", player().getUserName());
		// Only this device is registered, so the ranking holds one user.
		assertEquals(1, UserUtil.getRank().size());
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void timeRunningOutShowsGameOverAndUploadsScore() throws Exception {
		launchRegistered();
		tap(200, 260);
		board((r, c) -> (r + c) % 2);
		tapBird(0, 0); // 600
		set("Timecount", 1);
		// A last second of frames ends the game, which shows its screen and uploads the 600
		// points.
		idle(1000);
		assertEquals(2, (int) get("GameState"));
		assertEquals(0xff343a40, pixel(60, 105));
		await(() -> player().getCurrentScore() == 600 && player().getHighScore() == 600);
	}

	@Test
	public void rankShowsPlayerAndTopTenWithMedals() throws Exception {
		// the player 用户1 has high score 900 and current score 5; 用户2..用户12 have 2000 and 100..1100
		String[] devices = { "phone", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" };
		for (int i = 0; i < devices.length; i++) {
			// Registration then two uploads: the first sets the high score, the second a lower
			// current score, leaving the high one.
			UserUtil.doGet(SERVER + "/autoregister.php?userIME=" + devices[i]);
			UserUtil.doGet(SERVER + "/upLoadScore.php?game=bpxn&userIME=" + devices[i] + "&score=" + (i == 0 ? 900 : 2000));
			UserUtil.doGet(SERVER + "/upLoadScore.php?game=bpxn&userIME=" + devices[i] + "&score=" + (i == 0 ? 5 : i * 100));
		}
		network(ConnectivityManager.TYPE_MOBILE, null); // a Wi-Fi-only tablet
		// Wi-Fi alone has to count as a network.
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		launchRegistered();
		RankActivity rank = open(RankActivity.class, 295, 125);
		ListView list = rank.findViewById(R.id.rank);
		// The adapter is set once the ranking has arrived.
		await(() -> list.getAdapter() != null);
		// The player's own figures are found from the content root.
		View top = rank.findViewById(android.R.id.content);
		assertEquals("用户1", text(top, R.id.username));
		assertEquals("900", text(top, R.id.hscore));
		assertEquals("5", text(top, R.id.score));
		// The ranking is cut to ten rows out of twelve users.
		assertEquals(10, list.getAdapter().getCount());
		int[] medals = { 0xffffd700, 0xffc0c0c0, 0xffcd7f32, 0xff6c757d };
		for (int i = 0; i < 10; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Rows go by current score: row 0 is 用户12 with 1100 and row 9 用户3 with 200, so the
			// player (5) and 用户2 (100) fall out.
			assertEquals("用户" + (12 - i), text(row, R.id.username));
			assertEquals((11 - i) * 100 + "", text(row, R.id.score));
			ImageView medal = row.findViewById(R.id.image);
			// Rows 0 to 2 each show their own medal colour and rows 3 to 9 share the fourth, read
			// at pixel (12, 12).
			assertEquals(medals[Math.min(i, 3)], ((BitmapDrawable) medal.getDrawable()).getBitmap().getPixel(12, 12));
		}
	}

	@Test
	public void renameSendsTheNameAndReloads() throws Exception {
		launchRegistered();
		RankActivity rank = open(RankActivity.class, 295, 125);
		View top = rank.findViewById(android.R.id.content);
		// Waits for the profile so later reads compare with a loaded name.
		await(() -> "用户1".equals(text(top, R.id.username)));
		// An empty name is refused with a toast before anything is sent; 小鸟 is accepted; x fails
		// because the server does not know the device.
		String[] names = { "", "小鸟", "x" };
		String[] toasts = { "用户名不能为空", "修改成功", "修改失败，请稍后再试" };
		for (int i = 0; i < names.length; i++) {
			if (i == 2) {
				deviceId("unknown");
			}
			rank.findViewById(R.id.user_icon).performClick();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.new_username)).setText(names[i]);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle(50);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			if (i == 0) {
				assertEquals("用户1", player().getUserName()); // nothing sent
			}
		}
		// Back on the known device, the profile still says 小鸟: the failed rename changed nothing,
		// and the rank screen reloads to show it.
		deviceId("phone");
		assertEquals("小鸟", player().getUserName());
		await(() -> "小鸟".equals(text(top, R.id.username)));
	}

	@Test
	public void recommendListsGamesWithIconsAndOpensDownload() throws Exception {
		launch();
		// Registers disk figures for the files directory, where icons are cached under the md5 of
		// their address.
		ShadowStatFs.registerStats(main.getFilesDir(), 4096, 4096, 4096);
		RecmoandGameActivity games = open(RecmoandGameActivity.class, 5, 105);
		ListView list = games.findViewById(R.id.recmandgame);
		await(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("打地鼠", text(row, R.id.game_name));
		assertEquals("敲出来的地鼠", text(row, R.id.game_description));
		AsycImageView icon = row.findViewById(R.id.game_icon);
		await(() -> color(icon) == 0xff3a86ff);
		// Once shown, the icon is also cached on disk.
		assertTrue(new File(main.getFilesDir(), CacheManage.md5(SERVER + "/game2.png")).exists());
		// A click opens the game's download address with ACTION_VIEW.
		list.performItemClick(row, 1, 1);
		Intent view = shadowOf(games).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://gamerank.example/download/game2.apk", view.getDataString());
		// the row recycled: a download for an address it has left, done after the cached icon, is dropped
		icon.getImageFromUrl(SERVER + "/game1.png?uncached");
		// Rebinding row 1 points the icon back at game 2's cached picture, which loads first.
		list.getAdapter().getView(1, row, list);
		await(() -> new File(main.getFilesDir(), CacheManage.md5(SERVER + "/game1.png?uncached")).exists());
		// Lets the stale download's result reach the main thread before the icon is checked.
		Thread.sleep(100);
		idle(50);
		assertEquals(0xff3a86ff, color(icon));
		list.getAdapter().getView(0, row, list);
		// Bound to row 0, the same view then shows row 0's icon.
		await(() -> color(icon) == 0xffff006e);
		// icons read back from the cache leave no file open
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++) {
			CacheManage.getInstance().loadImage(SERVER + "/game2.png", main);
		}
		// Allows up to nine more open descriptors, for other threads.
		assertTrue(new File("/proc/self/fd").list().length < open + 10);
	}

	private static int color(ImageView icon) {
		return ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void listsToastWithoutNetworkOrServer() throws Exception {
		launch();
		// Mobile down and Wi-Fi never connected leaves no network, so both lists toast at once.
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		open(RankActivity.class, 295, 125);
		assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		open(RecmoandGameActivity.class, 5, 105);
		assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
		// With the network back but nothing listening, both lists fail to fetch.
		server.stop();
		ShadowToast.reset();
		open(RankActivity.class, 295, 125);
		await(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
		open(RecmoandGameActivity.class, 5, 105);
		await(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
		// the profile comes and the ranking does not
		HttpServer profileOnly = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(SERVER).getPort()), 0);
		profileOnly.createContext("/getUserInfo.php", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("[{\"UserName\":\"小鸟\"}]".getBytes("GB2312"));
			exchange.close();
		});
		profileOnly.start();
		try {
			ShadowToast.reset();
			open(RankActivity.class, 295, 125);
			await(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			profileOnly.stop(0);
		}
	}
}
