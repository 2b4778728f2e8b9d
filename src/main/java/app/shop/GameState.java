package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import app.shop.game.GameMidlet;

/**
 * The game screen, and the static state the whole program shares: the screen size, the keys
 * and pointer of this frame, the current screen and dialog, the popup menu and the messages.
 */
public class GameState extends Account {

	public static GameMidlet app;

	public static GameCanvas canvas;

	public static int screenWidth;

	public static int screenHeight;

	public static int centerX;

	/** Key indexes: 0-9 digits (arrows are 2, 4, 6, 8 and fire 5), 10 '*', 11 '#', 12 and 13 soft keys. */
	public static boolean[] keyPressed = new boolean[14];

	public static boolean[] keyHeld = new boolean[14];

	public static boolean pointerHeld;

	public static boolean pointerReleased;

	public static int pointerY;

	public static int pointerStartY;

	public static int pointerX;

	public static boolean altMode;

	public static Account currentScreen;

	public static GameState gameScreen = new GameState();

	public static Account mainScreen;

	public static Screen currentDialog;

	public static ScrollTextDialog messageBox = new ScrollTextDialog();

	public static ScrollList menu = new ScrollList();

	public static InputDialog inputBox = new InputDialog();

	public static void setSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		centerX = width >> 1;
	}

	/**
	 * One frame: the open popup menu takes the keys first, then the dialog, then the screen.
	 * The presses of this frame are cleared afterwards.
	 */
	public static void tick() {
		if (menu.active) {
			menu.handleInput();
		} else if (currentDialog != null) {
			currentDialog.update();
			if (currentDialog != null) {
				currentDialog.updateSoftKeys();
			}
		} else if (currentScreen != null) {
			currentScreen.update();
			currentScreen.updateSoftKeys();
		}
		for (int i = 0; i < keyPressed.length; i++) {
			keyPressed[i] = false;
		}
		pointerReleased = false;
	}

	public static void paintAll(Graphics g) {
		if (currentScreen != null) {
			currentScreen.paint(g);
		}
		if (currentDialog != null) {
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, screenWidth, screenHeight);
			currentDialog.paint(g);
		}
		if (menu.active) {
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, screenWidth, screenHeight);
			menu.snapToBottom();
			menu.drawList(g);
		}
	}

	public static boolean isKeyPressed(int key) {
		return keyPressed[key];
	}

	public static boolean isPointerInRect(int x, int y, int w, int h) {
		return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
	}

	/**
	 * Large-text mode: rows grow to fit the alternative font.
	 */
	public static void applyAltMode() {
		rowHeight = Fonts.altFont.getHeight() + 6;
	}

	public static void drawBackground(Graphics g) {
		g.setColor(0x101828);
		g.fillRect(0, 0, screenWidth, screenHeight);
	}

	/**
	 * Shades what is under a popup by drawing every other line dark.
	 */
	public static void dimBackground(Graphics g) {
		g.setColor(0);
		for (int y = 0; y < screenHeight; y += 2) {
			g.drawLine(0, y, screenWidth, y);
		}
	}

	/**
	 * Puts a text in the message box with an OK key that closes it, and brings the box up.
	 */
	public static void showMessage(String text) {
		messageBox.setText(text, new MenuItem("OK", new CloseAction2()), null, null);
		currentDialog = messageBox;
	}

	/**
	 * As showMessage; without a key when closable is false (a wait message that the next screen
	 * replaces).
	 */
	public static void showInfo(String text, boolean closable) {
		messageBox.setText(text, closable ? new MenuItem("OK", new CloseAction2()) : null, null, null);
		currentDialog = messageBox;
	}

	public void showDialog(Dialog dialog) {
		currentDialog = dialog;
	}

	public static void closeDialog() {
		currentDialog = null;
	}

	/**
	 * Groups the digits by thousands: 1234567 gives "1.234.567".
	 */
	public static String formatNumber(long value) {
		String digits = String.valueOf(Math.abs(value));
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && (digits.length() - i) % 3 == 0) {
				out.append('.');
			}
			out.append(digits.charAt(i));
		}
		return (value < 0 ? "-" : "") + out.toString();
	}

	public void paint(Graphics g) {
		drawBackground(g);
		drawChat(g);
		super.paint(g);
	}

	// net: the game screen as the server describes it, and the login side around it.

	/** Other names of the game screen; enterGame sets them. */
	public static GameState scene;

	public static GameState worldScene;

	public static GameState world;

	public static GameState mainState;

	/** The open link to the game server (a StreamConnection), null when none. */
	public static Object connection;

	public static Object activeForm;

	/** The new-player steps: 1 after the tip, 2 once the auto-task map is made. */
	public static int stage;

	public static byte[][] autoTaskMap;

	public static Party party = new Party();

	/** The other characters on the map (Target2). */
	public Vector characters = new Vector();

	/**
	 * Makes the game screen current; the one place its aliases are set.
	 */
	public static void enterGame() {
		gameScreen.rightCmd = new MenuItem("Thoát", new ResetGameAction(gameScreen));
		scene = gameScreen;
		worldScene = gameScreen;
		world = gameScreen;
		mainState = gameScreen;
		mainScreen = gameScreen;
		closeDialog();
		gameScreen.show();
	}

	public static void showWaitDialog() {
		showInfo("Xin chờ..", false);
	}

	/**
	 * Leaving the game ends the link and drops what the server had sent.
	 */
	public void reset() {
		Session.getInstance().close();
		CacheManager.getInstance().clear();
	}

	// Forms area: the chat rotations read currentState.player and show their bubble over it.

	public static GameState currentState;

	public static Target2 chatTarget;

	public static String chatText;

	public static int chatFrames;

	/**
	 * Shows the text over the character for the given number of frames of the game screen (the
	 * rotations pass 100, about 3 s).
	 */
	public static void showChat(Target2 target, String text, int frames) {
		chatTarget = target;
		chatText = text;
		chatFrames = frames;
	}

	static void drawChat(Graphics g) {
		if (chatFrames > 0) {
			chatFrames--;
			int w = Fonts.regular.getWidth(chatText) + 6;
			int y = chatTarget.idY - 40;
			g.setColor(0xFFFFFF);
			g.fillRect(chatTarget.idX - w / 2, y, w, Fonts.regular.getHeight());
			Fonts.regular.drawString(g, chatText, chatTarget.idX, y, 2);
		}
	}

	// Items: shops, the bag, upgrades, skills and the card top-up.

	/** The name of the place the last preset teleport went to. */
	public static String serverName;

	/** Hides the info entry of the NPC screen's menu. */
	public static boolean restrictedMode;

	/** What is drawn over the game screen; a popup menu drops it. */
	public static Object overlay;

	/** The preset teleport spots the server sent: MenuItems that share one LoadServerAction. */
	public static Vector places = new Vector();

	/** How many zones the map has. */
	public static int zones;

	/*
	 * The game screen's centre key: the items' panels and screens.
	 */
	{
		this.centerCmd = new MenuItem("Hành trang", new Action() {
			public void perform() {
				Vector v = new Vector();
				v.addElement(new MenuItem("Hành trang", ShopPanel.getInstance()));
				v.addElement(new MenuItem("Khảm", new SetTitleAction(canvas)));
				v.addElement(new MenuItem("Nghiền", new ShopScreen()));
				v.addElement(new MenuItem("Dịch chuyển", new Action() {
					public void perform() {
						menu.setItems(places, 1);
					}
				}));
				v.addElement(new MenuItem("Khu vực", new Action() {
					public void perform() {
						ItemList list = new ItemList();
						for (int i = 0; i < zones; i++) {
							list.items.addElement(new MenuItem("Khu " + (i + 1), new SetLevelAction(gameScreen, i)));
						}
						list.open("Khu vực");
					}
				}));
				v.addElement(new MenuItem("Bản đồ", new ShowMapAction(canvas, Config.mapId)));
				v.addElement(new MenuItem("NẠP XU", new RechargeCoinAction(canvas, "Nạp")));
				v.addElement(new MenuItem("NẠP LƯỢNG", new RechargeGoldAction(canvas, "Nạp")));
				menu.setItems(v, 1);
			}
		});
	}

	/**
	 * A question in the message box: OK runs yes, Hủy runs no.
	 */
	public static void showConfirm(String text, Action yes, Action no) {
		messageBox.setText(text, new MenuItem("OK", yes), new MenuItem("Hủy", no), null);
		currentDialog = messageBox;
	}

	/**
	 * As showConfirm, with a detail line under the question.
	 */
	public static void showConfirmDetail(String text, String detail, Action yes, Action no) {
		messageBox.setTextWithSub(text, new String[] { detail }, new MenuItem("OK", yes), new MenuItem("Hủy", no), null);
		currentDialog = messageBox;
	}

	/**
	 * As showConfirm; Hủy closes the box.
	 */
	public static void showQuestion(String text, Action yes) {
		showConfirm(text, yes, new CloseAction2());
	}
}
