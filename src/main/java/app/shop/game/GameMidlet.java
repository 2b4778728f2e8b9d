package app.shop.game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import app.shop.GameCanvas;
import app.shop.GameState;
import app.shop.Static;
import app.shop.kim_menu_muanlk1;
import app.shop.kim_setup;

/**
 * The MIDlet: creates the game canvas once, makes it current and starts its loop.
 */
public class GameMidlet extends MIDlet {

	public static GameMidlet instance;

	public GameMidlet() {
		instance = this;
		GameState.app = this;
	}

	/**
	 * startApp can run again after a pause; the canvas null check keeps a single canvas and a
	 * single loop.
	 */
	protected void startApp() {
		Static.cinitAll();
		if (GameState.canvas == null) {
			// The saved index is loaded before the canvas and its loop start.
			kim_setup.currentIndex = kim_setup.load();
			// Its creation starts the chat rotation's sender.
			kim_menu_muanlk1.getInstance();
			new GameCanvas().start();
		}
		Display.getDisplay(this).setCurrent(GameState.canvas);
	}

	protected void pauseApp() {
	}

	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}

	protected void destroyApp(boolean unconditional) {
		// Expects a canvas; it is nulled here, so the next startApp builds a new one.
		GameState.canvas.stop();
		GameState.canvas = null;
		Static.clearsAll();
	}
}
