package app.shop;

/**
 * How long the lucky wheel turns (Monster.timer): from start until the time is up or stop.
 */
public final class Timer {

	private long end;

	public void start(long millis) {
		this.end = System.currentTimeMillis() + millis;
	}

	public boolean isRunning() {
		// end is 0 after stop and before start, so isRunning is false.
		return System.currentTimeMillis() < this.end;
	}

	public void stop() {
		this.end = 0;
	}
}
