package app.shop;

import java.util.Vector;

/**
 * The game's own auto-play board, Game.autoPlay: while it runs in mode 2 the character goes to
 * fight the nearest monster (GameState.autoFight). hpPercent and mpPercent are the potion
 * thresholds of kim_up_bomhp. Its entries show in the popup menu.
 */
public class Board {

	public static boolean flag;

	public static int hpPercent;

	public static int mpPercent;

	public boolean running;

	public int mode = 2;

	static {
		Static.regClass(161);
		// The thresholds start at 50 for hp and 30 for mp; clears sets both to 0.
		cinitclone();
	}

	/**
	 * A step of the auto-fight (AutoControl.step): the auto-play runs, and each skill on the keys
	 * of the action bar is used.
	 */
	static void step() {
		Game.autoPlay.running = true;
		for (int i = 0; i < ActionBar.slots.size(); i++) {
			// slots holds ActionBar entries, and an id of 0 is an empty key.
			int skill = ((ActionBar) ActionBar.slots.elementAt(i)).charId;
			if (skill != 0) {
				kimle.getInstance().useSkill(skill);
			}
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	static void toggleAuto(Board board) {
		board.running = !board.running;
		// Toggling always puts mode back to 2.
		board.mode = 2;
		board.refresh();
	}

	static void show(Board board) {
		board.refresh();
	}

	static void clear(Board board) {
		board.running = false;
		flag = false;
		board.refresh();
	}

	void refresh() {
		Vector items = new Vector();
		items.addElement(new MenuItem("Auto: " + (this.running ? "ON" : "OFF"), new ToggleAutoAction(this)));
		items.addElement(new MenuItem("Cờ: " + (flag ? "ON" : "OFF"), new ToggleBoardFlagAction(this)));
		items.addElement(new MenuItem("Xóa", new BoardClearAction(this)));
		items.addElement(new MenuItem("Làm mới", new BoardRefreshAction(this)));
		// Each change rebuilds the menu, so the labels show the new state.
		Game.menu.setItems(items, 3);
	}

	public static void cinitclone() {
		flag = false;
		hpPercent = 50;
		mpPercent = 30;
	}

	public static void clears() {
		flag = false;
		hpPercent = 0;
		mpPercent = 0;
	}
}
