package app.shop;

/**
 * A menu or key command. MenuItem.action runs it through perform().
 */
public interface Action {

	/**
	 * Runs the command; the caller gets no result back.
	 */
	void perform();
}
