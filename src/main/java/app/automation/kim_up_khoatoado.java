/*
 * Keeps the player on a saved tile. run records the current tile and map, then once a second
 * either waits or walks back to that tile. toX, toY and toMap are shared static state that
 * kim_up_auto also writes and reads for its teleport.
 */
package app.automation;

/**
 * Tile lock automation.
 * Moves character back to a saved tile position.
 */
public class kim_up_khoatoado extends Thread implements Action {

	public static int step;
	public static int toX;
	public static int toY;
	public static int toMap;
	public static boolean running;
	public static String[] stepLabels;

	static {
		Static.regClass(116);
		cinitclone();
	}

	public static String getStatus() {
		return "Lock " + toX + "." + toY + ": " + stepLabels[step];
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
		running = true;
		capnhat();
		while (step != 0 && step < stepLabels.length) {
			if (step == 1) {
				// Stay put when on the saved tile of map 22, else walk back to it
				if (tileDistance(GameState.screen.player.idX / 16, GameState.screen.player.idY / 16, toX, toY) <= 1 && GameState.screen.player.hp >= 10 && MapState.mapId == 22 && running) {
					sleep.pause(100L);
				} else if (running) {
					moveToTile(toX, toX, toY, toY);
				}
				try {
					Thread.sleep(1000L);
				} catch (Exception exception) {
				}
			}
		}
	}

	public static void moveToTile(final int x0, final int x1, final int y0, final int y1) {
		// Shifting left by 4 multiplies by 16, turning tile coordinates into pixels. Only x1 and
		// y0 are used.
		GameState.screen.moveTo(x1 << 4, y0 << 4);
	}

	/**
	 * Manhattan distance: from (20,5) to (22,8) gives 2 + 3 = 5.
	 */
	public static int tileDistance(final int x0, final int y0, final int x1, final int y1) {
		return Math.abs(x1 - x0) + Math.abs(y1 - y0);
	}

	public static void check(String src) {
		 ;
	}

	public static void capnhat() {

		toX = GameState.screen.player.idX / 16;
		toY = GameState.screen.player.idY / 16;
		toMap = MapState.mapId;
		GameCanvas.showMessage("Đã lưu toạ độ up: " + toX + "." + toY);

	}

	public static void cinitclone() {
		step = 0;
		toY = 0;
		toX = 0;
		toMap = 0;
		running = true;
		stepLabels = new String[]{"OFF", "ON"};
	}

	public static void clears() {
		step = 0;
		toY = 0;
		toX = 0;
		toMap = 0;
		running = false;
		stepLabels = null;
	}
}
