package loon.core.input;

/** Stand-in for the LGame (loon) engine: a touch in game coordinates. */
public class LTouch {

	private final float x, y;

	public LTouch(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
