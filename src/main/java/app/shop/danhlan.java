/*
 * Cycles a static range index over four labels and rebuilds the menu; rangeLabel formats the
 * current label for display.
 */
package app.shop;

public class danhlan implements GameAction {

	public static int rangeIndex;

	public static String[] rangeLabels;

	static {
		Static.regClass(50);
		cinitclone();
	}

	public static String rangeLabel() {
		return "Tầm Lan: " + danhlan.rangeLabels[danhlan.rangeIndex];
	}

	@Override
	public void perform() {
		danhlan.rangeIndex++;
		// The index wraps past the last label back to 0, so the labels cycle in order.
		if (danhlan.rangeIndex >= danhlan.rangeLabels.length) {
			danhlan.rangeIndex = 0;
		}
		Menu.buildMenu();
		// After the rebuild the menu cursor is placed on row 5.
		Game.menu.cursor = 5;
	}

	public static void cinitclone() {
		// Starts at index 1. clears sets the labels to null, so rangeLabel and perform need
		// cinitclone to run again first.
		rangeIndex = 1;
		rangeLabels = new String[] { "150", "300", "450", "600" };
	}

	public static void clears() {
		rangeIndex = 0;
		rangeLabels = null;
	}
}
