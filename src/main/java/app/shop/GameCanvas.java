package app.shop;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one canvas of the program. Its thread runs the game loop: a frame updates and paints the
 * current screen, then waits out the frame time. Key and pointer events become the flags of
 * GameState.
 */
public class GameCanvas extends Canvas implements Runnable {

	public static GameCanvas instance;

	public static Random random = new Random();

	/** The flying damage texts (DamageText). */
	public static Vector projectiles = new Vector();

	/** The map point at the top left of the screen. */
	public static int cameraX;

	public static int cameraY;

	private volatile boolean running;

	public GameCanvas() {
		setFullScreenMode(true);
		instance = this;
		GameState.canvas = this;
		// The size must be set before the first screen shows, because screens lay out from
		// centerX.
		GameState.setSize(getWidth(), getHeight());
		Screen.getInstance().show();
	}

	public void start() {
		this.running = true;
		new Thread(this).start();
	}

	public void stop() {
		this.running = false;
	}

	public void run() {
		while (this.running) {
			long start = System.currentTimeMillis();
			// tick, paint and the key and pointer handlers all lock this canvas, so input never
			// changes the flags in the middle of a frame.
			synchronized (this) {
				GameState.tick();
			}
			repaint();
			serviceRepaints();
			// The frame time minus the time this frame took.
			long wait = tocdo_1.giay - (System.currentTimeMillis() - start);
			// Sleeps at least 1 ms, so the thread still yields when a frame overruns.
			sleep.pause(wait > 1 ? wait : 1);
		}
	}

	protected void sizeChanged(int w, int h) {
		GameState.setSize(w, h);
	}

	protected synchronized void paint(Graphics g) {
		GameState.paintAll(g);
	}

	/**
	 * Maps a device key code to a key index: digits to 0-9, '*' and '#' to 10 and 11, the soft
	 * keys to 12 and 13, and the arrows and fire to 2, 8, 4, 6 and 5. Other keys give -1.
	 */
	private int keyIndex(int code) {
		if (code >= KEY_NUM0 && code <= KEY_NUM9) {
			return code - KEY_NUM0;
		}
		if (code == KEY_STAR) {
			return 10;
		}
		if (code == KEY_POUND) {
			return 11;
		}
		// The negative codes that handsets use for the left soft key, then the right soft key.
		if (code == -6 || code == -21) {
			return 12;
		}
		if (code == -7 || code == -22) {
			return 13;
		}
		int action;
		// getGameAction throws for a code the device does not know; such keys give -1.
		try {
			action = getGameAction(code);
		} catch (Exception e) {
			return -1;
		}
		switch (action) {
		case UP:
			return 2;
		case DOWN:
			return 8;
		case LEFT:
			return 4;
		case RIGHT:
			return 6;
		case FIRE:
			return 5;
		}
		return -1;
	}

	/**
	 * The arrows and fire (negative codes) move focus or the cursor and type nothing; the keypad's
	 * keys type as their index, a character typed on a computer's keyboard as its own code.
	 */
	protected synchronized void keyPressed(int code) {
		int key = keyIndex(code);
		if (key >= 0) {
			GameState.keyPressed[key] = true;
		}
		// An open dialog takes typed keys before the current screen.
		Account target = GameState.currentDialog != null ? GameState.currentDialog : GameState.currentScreen;
		// Negative codes (arrows, fire, soft keys) only set flags. Digits reach handleKey as 0-9,
		// and other characters as their own code.
		if (target != null && code >= ' ') {
			target.handleKey(key >= 0 ? key : code);
		}
	}

	protected synchronized void pointerPressed(int x, int y) {
		GameState.pointerHeld = true;
		GameState.pointerX = x;
		GameState.pointerY = y;
		// Kept apart from pointerY, which drags keep moving.
		GameState.pointerStartY = y;
	}

	protected synchronized void pointerDragged(int x, int y) {
		GameState.pointerX = x;
		GameState.pointerY = y;
	}

	protected synchronized void pointerReleased(int x, int y) {
		GameState.pointerHeld = false;
		// Lasts one frame, because tick clears it.
		GameState.pointerReleased = true;
		GameState.pointerX = x;
		GameState.pointerY = y;
	}

	// The map viewer, the carriage and the card top-up.

	public Dialog mapView = new Dialog();

	/**
	 * The map viewer with a map (its name, as Assets.loadMap gives it). time is not used: the
	 * view stays until OK.
	 */
	public static void showMap(Dialog view, String map, int time) {
		view.title = map;
		view.leftCmd = new MenuItem("OK", new CloseDialogAction());
		GameState.currentDialog = view;
	}

	/**
	 * The carriage to map mapId, route index of the list: the server takes the price and moves
	 * the player.
	 */
	public void purchase(int mapId, int index) {
		kimle.getInstance().travel(mapId, index);
	}

	/**
	 * The card top-up of a type (0 lượng, 1 xu) in InfoDialog: the fields "Seri" and "Mã thẻ";
	 * the key label sends both, the server checks the card.
	 */
	public static void openRecharge(GameCanvas owner, final int type, String label, String title) {
		final Button seri = new Button(10, 40);
		final Button code = new Button(10, 75);
		// The Seri field starts focused, and its input gets the typing.
		seri.focused = true;
		InfoDialog dialog = InfoDialog.getInstance();
		dialog.subMenu = new CardInputScreen(owner, seri, code);
		dialog.activeInput = seri.input;
		dialog.open(GameState.centerX - 75, 30, 150, 110, title, new MenuItem(label, new Action() {
			public void perform() {
				// Both texts are read when the key runs, not when the dialog opens.
				kimle.getInstance().rechargeCard(type, seri.input.getText(), code.input.getText());
			}
		}));
		dialog.show();
	}
}
