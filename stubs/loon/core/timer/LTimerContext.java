package loon.core.timer;

/** Stand-in for the LGame (loon) engine: what one frame hands the screen's loop. */
public class LTimerContext {

	private final long timeSinceLastUpdate;

	public LTimerContext(long timeSinceLastUpdate) {
		this.timeSinceLastUpdate = timeSinceLastUpdate;
	}

	public long getTimeSinceLastUpdate() {
		return timeSinceLastUpdate;
	}
}
