package app.automation;

/**
 * Automatic HP potion usage.
 * Monitors character HP and MP and uses potions when they fall below
 * the threshold percentages held in Hero.
 */
public final class kim_up_bomhp extends Thread implements Action {

	/** Current action step index */
	public static int step;
	
	/** Flag to control automation loop */
	public static boolean running;
	
	/** Status labels for display */
	public static String[] stepLabels;

	static {
		Static.regClass(113);
		cinitclone();
	}

	/**
	 * Return short status string for display.
	 * @return status string with current state
	 */
	public static String getStatus() {
		return ": " + stepLabels[step];
	}

	/**
	 * Advance to next step in the action sequence.
	 * Automatically wraps around to beginning when reaching end.
	 */
	@Override
	public final void perform() {
		step = ++step >= stepLabels.length ? 0 : step;
		GameState.menu.page = 3;
		if (step == 1) {
			new Thread(this).start();
		}
	}

	/**
	 * Main thread loop for automatic potion usage.
	 * Checks HP/MP levels against thresholds and uses potions when needed.
	 * 
	 * Thresholds:
	 * - Hero.hpPercent: % of HP to trigger potion use
	 * - Hero.mpPercent: % of MP to trigger potion use
	 */
	@Override
	public final void run() {
		running = true;
		while (step != 0 && step < stepLabels.length) {
			switch (step) {
			case 1:
				// Check and use HP potion if HP is below threshold
				if (running && GameState.screen.player.hp < (GameState.screen.player.maxHp / 100) * Hero.hpPercent) {
					kimle.getInstance().useItemType(94);
				}
				
				// Check and use MP potion if MP is below threshold
				if (running && GameState.screen.player.mp < (GameState.screen.player.maxMp / 100) * Hero.mpPercent) {
					kimle.getInstance().useItemType(96);
				}
				
				try {
					// Checks run about every 150 ms. Each pass can use at most one HP item and one
					// MP item.
					Thread.sleep(150L);
				} catch (Exception exception) {
				}
				break;
			}
		}
	}

	public static void cinitclone() {
		step = 0;
		running = true;
		stepLabels = new String[]{"OFF", "ON"};
	}

	public static void clears() {
		step = 0;
		running = false;
		stepLabels = null;
	}
}
