/*
 * While ON, checks every 15 seconds whether the player's hp is 1 or less. If so, it sends two
 * connection requests, resets game state, closes the session, clears the cache, calls
 * MapState.change(0, null), closes all menus, pauses, and starts auto login. kim_up_auto also
 * starts this loop by setting step to 1 itself.
 */
package app.automation;

/**
 * Anti player-kill guard.
 * When the character is dead, resets the game state and logs in again.
 */
public final class kim_up_cds extends Thread implements Action {

	public static int step;
	public static boolean running;
	public static String[] stepLabels;

	static {
		Static.regClass(115);
		cinitclone();
	}

	public static String getStatus() {
		return "Chống Đồ Sát: " + stepLabels[step];
	}

	@Override
	public final void perform() {
		// Cannot be toggled while the auto mode is on
		if (kim_up_auto.step == 0 && ++step >= stepLabels.length) {
			step = 0;
		}
		GameState.menu.page = 3;
		if (step == 1) {
			new Thread(this).start();
		}
	}

	@Override
	public final void run() {
		running = true;
		while (step != 0 && step < stepLabels.length) {
			if (step == 1) {
				if (GameState.screen.player.hp <= 1 && running) {
					GameState.screen.connection.request(0, (byte)1);
					GameState.screen.connection.request(GameState.screen.player.charId, (byte)2);
					GameState.reset();
					GameState.session.close();
					CacheManager.getInstance().clear();
					MapState.change(0, null);
					MenuManager.getInstance().closeAll();
					sleep.pause(1000L);
					kim_autologin.startIfEnabled();
				}
				try {
					Thread.sleep(15000L);
				} catch (Exception exception) {
				}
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
