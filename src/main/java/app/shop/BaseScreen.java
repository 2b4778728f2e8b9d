package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * What every screen and popup has: the three soft-key commands (key 12 left, key 5 centre,
 * key 13 right) and the bar that shows their labels.
 */
public class BaseScreen {

	public MenuItem leftCmd;

	public MenuItem centerCmd;

	public MenuItem rightCmd;

	/**
	 * Runs the command of the soft key pressed this frame. The key is consumed first, so the
	 * command may open another screen without that screen seeing the same press.
	 */
	public void updateSoftKeys() {
		MenuItem cmd = null;
		// Only one soft key runs per frame, checked in the order left, centre, right.
		if (GameState.isKeyPressed(12)) {
			cmd = this.leftCmd;
			GameState.keyPressed[12] = false;
		} else if (GameState.isKeyPressed(5)) {
			cmd = this.centerCmd;
			GameState.keyPressed[5] = false;
		} else if (GameState.isKeyPressed(13)) {
			cmd = this.rightCmd;
			GameState.keyPressed[13] = false;
		}
		// A command with no action is only a label.
		if (cmd != null && cmd.action != null) {
			cmd.action.perform();
		}
	}

	public void paintSoftKeys(Graphics g) {
		// Clears the translation and clip left by the screen's own painting, so the bar always
		// sits at the bottom of the screen.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameState.screenWidth, GameState.screenHeight);
		// The bar is one rowHeight tall. On a 320 px screen with rowHeight 20 it starts at y 300.
		int y = GameState.screenHeight - Account.rowHeight;
		g.setColor(0x202020);
		g.fillRect(0, y, GameState.screenWidth, Account.rowHeight);
		if (this.leftCmd != null) {
			Fonts.normal.drawString(g, this.leftCmd.label, 3, y + 3, 0);
		}
		if (this.centerCmd != null) {
			Fonts.normal.drawString(g, this.centerCmd.label, GameState.centerX, y + 3, 2);
		}
		if (this.rightCmd != null) {
			Fonts.normal.drawString(g, this.rightCmd.label, GameState.screenWidth - 3, y + 3, 1);
		}
	}
}
