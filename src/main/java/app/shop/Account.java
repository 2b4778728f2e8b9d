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
		// Only the game screen becomes currentState; showing any other screen clears it.
		GameState.currentState = this == GameState.gameScreen ? GameState.gameScreen : null;
	}

	public void update() {
	}

	public void paint(Graphics g) {
		paintSoftKeys(g);
	}

	/**
	 * A key that types, from the canvas: a keypad key as its index of GameState.keyPressed, a
	 * character as its code. Returns true when the screen used it.
	 */
	public boolean handleKey(int key) {
		return false;
	}

	/**
	 * The cursor of a list after this frame's keys: 2 moves up, 8 down, within count rows.
	 */
	public static int moveCursor(int cursor, int count) {
		// Key 2 is checked first, so with both keys down the cursor moves up. On an empty list
		// (count 0) it stays put.
		if (GameState.isKeyPressed(2) && cursor > 0) {
			return cursor - 1;
		}
		if (GameState.isKeyPressed(8) && cursor < count - 1) {
			return cursor + 1;
		}
		return cursor;
	}

	/**
	 * A list screen: the title, the rows with the selected one marked, and the soft keys.
	 */
	public void paintList(Graphics g, String title, String[] rows, int selected) {
		GameState.drawBackground(g);
		Fonts.title.drawString(g, title, GameState.centerX, 10, 2);
		for (int i = 0; i < rows.length; i++) {
			if (i == selected) {
				g.setColor(11495168);
				// Row i's band starts at y 40 + i * rowHeight, and its text sits 3 px lower. With
				// rowHeight 20, row 2 spans 80 to 100.
				g.fillRect(10, 40 + i * rowHeight, GameState.screenWidth - 20, rowHeight);
			}
			Fonts.normal.drawString(g, rows[i], GameState.centerX, 43 + i * rowHeight, 2);
		}
		paintSoftKeys(g);
	}

	public void setPrevious(Account previous) {
	}

	public void reset() {
	}

	public void close() {
	}
}
