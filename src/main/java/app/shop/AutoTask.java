package app.shop;

/**
 * The new-player guide once it has begun (GameState.stage): each pickup moves it on a step.
 */
public final class AutoTask {

	private static AutoTask instance;

	public static AutoTask getInstance() {
		if (instance == null) {
			instance = new AutoTask();
		}
		return instance;
	}

	public void next() {
		// A stage of 0 means the guide has not begun, and it stays at 0.
		if (GameState.stage > 0) {
			GameState.stage++;
		}
	}
}
