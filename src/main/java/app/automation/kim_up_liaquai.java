/*
 * While ON, turns auto attack on every 2 seconds, but only while kim_up_auto.running is true.
 * kim_up_auto starts this loop by setting step to 1 and stops it by setting step back to 0.
 */
package app.automation;

/**
 * Monster sweep (Lia Quái) automation.
 * Keeps auto attack on while the auto mode runs.
 */
public final class kim_up_liaquai extends Thread implements Action {

	public static int step;
	public static String[] stepLabels;

	static {
		Static.regClass(117);
		cinitclone();
	}

	public static String getStatus() {
		return "Lia Quái: " + stepLabels[step];
	}

	@Override
	public final void perform() {
		step = ++step >= stepLabels.length ? 0 : step;
		if (step == 1) {
			new Thread(this).start();
		}
	}

	@Override
	public final void run() {
		while (step != 0 && step < stepLabels.length) {
			if (step == 1) {
				if (kim_up_auto.running) {
					GameState.screen.autoAttack(true);
				}
				try {
					Thread.sleep(2000L);
				} catch (Exception exception) {
				}
			}
		}
	}

	public static void cinitclone() {
		step = 0;
		stepLabels = new String[]{"OFF", "ON"};
	}

	public static void clears() {
		step = 0;
		stepLabels = null;
	}
}
