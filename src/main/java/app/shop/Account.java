package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the full screens. GameState.currentScreen is the one the canvas updates and paints;
 * player is the local character, shared by every screen.
 */
public class Account extends BaseScreen {

	public static int rowHeight = 20;

	public static boolean flag;

	public static Player player = new Player();

	public Object activeInput;

	public void show() {
		GameState.currentScreen = this;
	}

	public void update() {
	}

	public void paint(Graphics g) {
		paintSoftKeys(g);
	}

	/**
	 * A key press from the canvas, as an index of GameState.keyPressed. Returns true when the
	 * screen used it.
	 */
	public boolean handleKey(int key) {
		return false;
	}

	public void setPrevious(Account previous) {
	}

	public void reset() {
	}

	public void close() {
	}
}
