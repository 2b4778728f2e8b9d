package app.shop;

/**
 * The character list's panel: close takes it off and goes back to the server list.
 */
public final class BagHelper {

	private static BagHelper instance = new BagHelper();

	public static BagHelper getInstance() {
		return instance;
	}

	public void close() {
		// Does nothing unless the character list is the current screen.
		if (GameState.currentScreen == BagScreen.instance) {
			Screen.getInstance().show();
		}
	}
}
