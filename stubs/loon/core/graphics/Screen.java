package loon.core.graphics;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import loon.core.graphics.opengl.GLEx;
import loon.core.input.LTouch;
import loon.core.timer.LTimerContext;

/** Stand-in for the LGame (loon) engine's screen: the game's loop, drawing and touches, and its components. */
public abstract class Screen {

	private final List<LComponent> components = new ArrayList<LComponent>();

	public void add(LComponent component) {
		components.add(component);
	}

	public void onLoad() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public abstract void alter(LTimerContext timer);

	public abstract void draw(GLEx g);

	public abstract void touchDown(LTouch e);

	public abstract void touchMove(LTouch e);

	public abstract void touchUp(LTouch e);

	/** Called by the engine after draw: paints the visible components over the screen. */
	public void paintComponents(GLEx g) {
		for (LComponent c : components) {
			if (c.isVisible()) {
				c.createUI(g);
			}
		}
	}

	/** Called by the engine with each touch in game coordinates: first the components, then the screen. */
	public void onTouch(int action, float x, float y) {
		for (LComponent c : components) {
			c.processTouch(action, x, y);
		}
		LTouch touch = new LTouch(x, y);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchDown(touch);
			break;
		case MotionEvent.ACTION_MOVE:
			touchMove(touch);
			break;
		case MotionEvent.ACTION_UP:
			touchUp(touch);
			break;
		}
	}
}
