package loon.core.timer;

/** Stand-in for the LGame (loon) engine's timer, fed with the time each frame took. */
public class LTimer {

	private long delay, sum;
	private boolean active;

	public LTimer(long delay) {
		this.delay = delay;
	}

	public void start() {
		active = true;
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	/** True once the time summed since the last true reaches the delay. */
	public boolean action(long elapsed) {
		if (!active) {
			return false;
		}
		sum += elapsed;
		if (sum < delay) {
			return false;
		}
		sum = 0;
		return true;
	}
}
