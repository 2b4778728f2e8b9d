package app.shop;

/**
 * A screen that can be reset; getInstance is the server-list screen, the one the program
 * returns to.
 */
public class Screen extends Account {

	private static Screen instance;

	public boolean enabled;

	public static Screen getInstance() {
		if (instance == null) {
			instance = new MenuManager();
		}
		return instance;
	}
}
