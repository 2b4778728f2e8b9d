package app.shop;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per test run in MicroEmulator with no window, loaded by the normal class
 * loader so that the tests see the program's statics.
 */
public final class Host {

	/** The store (and chat sender) as the MIDlet's start left it. */
	static kim_menu_muanlk1 storeAtStart;

	public static synchronized void start() throws Exception {
		// One MIDlet per JVM: later calls return once the canvas exists.
		if (GameState.canvas != null) {
			return;
		}
		Headless.main(new String[] { "--appclassloader", "system", "app.shop.game.GameMidlet" });
		// Waits up to 5 s (100 × 50 ms) and does not fail if no canvas appears.
		for (int i = 0; i < 100 && GameState.canvas == null; i++) {
			Thread.sleep(50);
		}
		storeAtStart = kim_menu_muanlk1.instance;
	}

	/** Presses a key for one frame and waits until the loop has handled it. */
	public static void press(int key) throws Exception {
		synchronized (GameState.canvas) {
			GameState.keyPressed[key] = true;
		}
		// The loop clears the flag when it reads it; the wait is at most 1 s.
		for (int i = 0; i < 100 && GameState.keyPressed[key]; i++) {
			Thread.sleep(10);
		}
		// The frame clears the press before it runs the command: wait for the frame to end.
		synchronized (GameState.canvas) {
		}
	}
}
