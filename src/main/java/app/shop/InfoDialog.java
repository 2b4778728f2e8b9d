/*
 * Singleton popup drawn over whichever screen was showing when it opened. show records that
 * screen; update and paint run it first, then draw the box, the title and the optional sub-menu at
 * the stored position. open must run before painting, since it sets the geometry, the title and
 * both commands; the left command closes the dialog through CloseInfoAction.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

public final class InfoDialog extends Account {

	public static InfoDialog instance;
	public Component subMenu;
	private Account previousScreen;
	private int posX;
	private int posY;
	private int width;
	private int height;
	public int mode;
	private String title;

	static {
		Static.regClass(95);
		cinitclone();
	}

	public static InfoDialog getInstance() {
		if (instance == null) {
			instance = new InfoDialog();
			return instance;
		} else {
			return instance;
		}
	}

	public final void show() {
		// Skipping this when the dialog is already current keeps previousScreen from pointing at
		// the dialog itself, which would make update and paint recurse.
		if (GameState.currentScreen != this) {
			this.previousScreen = GameState.currentScreen;
		}

		super.show();
	}

	public final void open(int x, int y, int w, int h, String text, MenuItem rightKey) {
		this.mode = 0;
		this.posX = x;
		this.posY = y;
		this.width = w;
		this.height = h;
		this.title = text;
		this.rightCmd = rightKey;
		this.leftCmd = new MenuItem("Đóng", new CloseInfoAction(this));
	}

	public final void update() {
		// The main screen is still painted underneath but is not updated while this dialog is up.
		if (this.previousScreen != GameState.mainScreen) {
			this.previousScreen.update();
		}

		if (this.subMenu != null) {
			this.subMenu.update();
		}
	}

	public final boolean handleKey(int key) {
		// subMenu must be set before any key arrives; the method always returns false.
		this.subMenu.onKey(key);
		return false;
	}

	public final void paint(Graphics g) {
		this.previousScreen.paint(g);
		GameState.drawBackground(g);
		g.translate(this.posX, this.posY);
		Assets.drawBox(g, 0, 0, this.width, this.height);
		// Mode 0, set by open, draws the title font at y 3; any other mode uses the first regular
		// font at y 6.
		if (this.mode == 0) {
			Fonts.title.drawString(g, this.title, this.width / 2, 3, 2);
		} else {
			Fonts.fonts[0].drawString(g, this.title, this.width / 2, 6, 2);
		}

		if (this.subMenu != null) {
			this.subMenu.paint(g);
		}

		super.paint(g);
	}

	public final void setPrevious(Account previous) {
		this.previousScreen = previous;
		super.setPrevious(previous);
	}

	static Account getPreviousScreen(InfoDialog dialog) {
		return dialog.previousScreen;
	}

	public static void cinitclone() {
	}

	/**
	 * Dropping the instance makes the next getInstance build a fresh dialog.
	 */
	public static void clears() {
		instance = null;
	}
}
