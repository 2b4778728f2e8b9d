/*
 * When turned ON, loops sending treeAction codes 2 and 3 for slot indexes 0 through 7, then sleeps
 * 500 seconds (8 minutes 20 seconds) before repeating. Turning it OFF takes effect only after the
 * current sleep, when the loop condition is checked again.
 */
package app.automation;

/**
 * Divine tree (Cây Thần) automation.
 * Periodically sends both tree actions for each of the eight slots.
 */
public final class kim_up_caythan extends Thread implements Action {

	public static int step;
	public static boolean stopped;
	public static String[] stepLabels;

	static {
		Static.regClass(114);
		cinitclone();
	}

	public static String getStatus() {
		return "Cây Thần: " + stepLabels[step];
	}

	@Override
	public final void perform() {
		step = ++step >= stepLabels.length ? 0 : step;
		GameState.menu.page = 3;
		if (step == 1) {
			new Thread(this).start();
		}
	}

	@Override
	public final void run() {
		while (step != 0 && step < stepLabels.length && !stopped) {
			if (step == 1) {
				for (int i = 0; i < 8; i++) {
					kimle.getInstance().treeAction(i, 2);
					kimle.getInstance().treeAction(i, 3);
				}
				try {
					Thread.sleep(500000L);
				} catch (Exception exception) {
				}
			}
		}
	}

	public static void cinitclone() {
		step = 0;
		stopped = false;
		stepLabels = new String[]{"OFF", "ON"};
	}

	public static void clears() {
		step = 0;
		stopped = false;
		stepLabels = null;
	}
}
