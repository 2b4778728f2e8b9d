package app.shop;

/**
 * What a teleport leaves behind: the open dialog and the panel that waits for the server.
 */
public final class Flags {

	private static Flags instance;

	public static Flags getInstance() {
		if (instance == null) {
			instance = new Flags();
		}
		return instance;
	}

	/**
	 * Closes the open dialog and clears the shop panel's pending open.
	 */
	public void reset() {
		GameState.closeDialog();
		ShopPanel.pendingOpen = false;
	}
}
