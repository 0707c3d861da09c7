package loon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

import loon.core.graphics.Screen;
import loon.core.graphics.opengl.GLEx;
import loon.core.timer.LTimerContext;

/**
 * Stand-in for the LGame (loon) engine's Android activity, with only what the game calls. The
 * screen is drawn with an Android Canvas into a bitmap of the game's own size, stretched over the
 * view; frames run on the main looper.
 */
public abstract class LGameAndroid2DActivity extends Activity {

	public enum LMode {
		Fill
	}

	private static LGameAndroid2DActivity current;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private FrameLayout frameLayout;
	private Screen screen;
	private int width, height;
	private long period, last;
	private Bitmap buffer;
	private View view;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			screen.alter(new LTimerContext(now - last));
			last = now;
			GLEx g = new GLEx(new Canvas(buffer));
			screen.draw(g);
			screen.paintComponents(g);
			view.invalidate();
			handler.postDelayed(this, period);
		}
	};

	/** Opens a file of the app's assets; a leading "assets/" names the assets folder. */
	public static InputStream openAsset(String file) throws IOException {
		return current.getAssets().open(file.startsWith("assets/") ? file.substring(7) : file);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		frameLayout = new FrameLayout(this);
		onMain();
	}

	public abstract void onMain();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	/** The game's own screen size, which the view shows stretched. */
	public void maxScreen(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void initialization(boolean fullScreen, LMode mode) {
		if (fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public void setShowLogo(boolean showLogo) {
	}

	public void setFPS(long fps) {
		period = 1000 / fps;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	public FrameLayout getFrameLayout() {
		return frameLayout;
	}

	/** Puts the game view beneath the frame layout's other views, loads the screen and starts the frames. */
	public void showScreen() {
		buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				canvas.drawBitmap(buffer, null, new Rect(0, 0, getWidth(), getHeight()), null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				screen.onTouch(e.getActionMasked(), e.getX() * width / getWidth(),
						e.getY() * height / getHeight());
				return true;
			}
		};
		frameLayout.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(frameLayout);
		screen.onLoad();
		last = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	@Override
	protected void onResume() {
		super.onResume();
		screen.onResume();
		onGameResumed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		screen.onPause();
		onGamePaused();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(frame);
		super.onDestroy();
	}
}
