package app.shop;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * A fighter on the map that monsters attack: the local player and the other characters. The
 * server tells the damage an attack does (pendingDamage); it lands when the hit shows.
 */
public class Monster extends GameCharacter {

	public static Random random = new Random();

	public int team;

	public int hp;

	/** 0 while it stands idle. */
	public int state;

	public int pendingDamage;

	/** Where its texts start, from its feet. */
	public int height = -30;

	public int bodyHeight = 30;

	/** Ticks left of the flash of an attack aimed at it. */
	public int flash;

	public void applyDamage() {
		this.hp -= this.pendingDamage;
		// HP never goes below 0, however large the damage.
		if (this.hp < 0) {
			this.hp = 0;
		}
		this.pendingDamage = 0;
	}

	/** A blow that lands at once. */
	public void onStruck() {
		// The flash starts before the damage lands.
		onTargeted();
		applyDamage();
	}

	public void onTargeted() {
		this.flash = 8;
	}

	// ==== The lucky wheel: one Monster, getInstance(), with a screen of its own that
	// the game screen's "Hành trang" menu opens. Fire spins it: the server takes a ticket and
	// names the prize, while a marker runs round the rim until the timer ends. ====

	private static Monster wheel;

	private Account screen;

	/** A spin is asked and the server has not named the prize yet: fire does nothing. */
	public boolean waiting;

	/** The marker runs round the rim. */
	public boolean running;

	public Timer timer;

	/** Where the marker stood when the spin began. */
	public int startX;

	public int startY;

	/** The marker's angle on the rim. */
	public int angle;

	/** What the last spin gave, as the server says. */
	public String prize = "";

	/**
	 * The wheel's screen: the wheel, the HUD and the keys ("Menu" the wheel's toggles, fire a
	 * spin, "Đóng" back to the game screen).
	 */
	public static Monster getInstance() {
		if (wheel == null) {
			wheel = new Monster();
			wheel.timer = new Timer();
			wheel.screen = new Account() {
				public void update() {
					// Fire spins from here; the "Quay" soft key has no action of its own.
					if (GameState.isKeyPressed(5)) {
						wheel.spin();
					}
					if (wheel.running) {
						// The angle is not kept within 0-359; sin and cos accept any angle, and 24
						// updates make one turn.
						wheel.angle += 15;
						// The run ends on the first update after the timer stops.
						wheel.running = wheel.timer.isRunning();
					}
				}

				public void paint(Graphics g) {
					wheel.draw(g);
					kim_text.drawInfo(g);
					super.paint(g);
				}
			};
			wheel.screen.leftCmd = new MenuItem("Menu", new MainMenuSetup(wheel));
			wheel.screen.centerCmd = new MenuItem("Quay", null);
			wheel.screen.rightCmd = new MenuItem("Đóng", new StopTimerAction(wheel));
		}
		return wheel;
	}

	/** Shows the wheel's screen, or the game screen again. */
	public static void setActive(Monster wheel, boolean on) {
		(on ? wheel.screen : GameState.gameScreen).show();
	}

	/** The marker's place on the rim, x. */
	public static int findX(Monster wheel) {
		return GameState.centerX + MathUtil.cos(wheel.angle) * radius() / 1024;
	}

	public static int findY(Monster wheel) {
		// Screen y grows downward, hence the minus; with width 240, r is 60 and angle 90 gives y
		// 20, the rim's top.
		return 20 + radius() - MathUtil.sin(wheel.angle) * radius() / 1024;
	}

	static int radius() {
		return GameState.screenWidth / 4;
	}

	/** Ready for a spin: the last prize is cleared. */
	public void prepare() {
		this.prize = "";
	}

	/** The wheel is left: the game screen shows again. */
	public void reset() {
		prepare();
		setActive(this, false);
	}

	void spin() {
		// Further presses are ignored while a spin awaits the server.
		if (this.waiting) {
			return;
		}
		prepare();
		this.waiting = true;
		this.running = true;
		this.timer.start(1500);
		// The marker's start is taken before it moves, for the square draw shows during the run.
		this.startX = findX(this);
		this.startY = findY(this);
		kimle.getInstance().sendRequest(-24, (byte) 1, 0);
	}

	void draw(Graphics g) {
		GameState.drawBackground(g);
		int r = radius();
		for (int i = 0; i < 8; i++) {
			g.setColor(i % 2 == 0 ? 0xC03030 : 0xE0B030);
			// Eight 45-degree sectors alternate two colours round the full wheel.
			g.fillArc(GameState.centerX - r, 20, r * 2, r * 2, i * 45, 45);
		}
		g.setColor(0xFFFFFF);
		if (this.running) {
			g.fillRect(this.startX - 2, this.startY - 2, 4, 4);
		}
		g.fillArc(findX(this) - 5, findY(this) - 5, 10, 10, 0, 360);
		Fonts.normal.drawString(g, this.prize, GameState.centerX, 4, 2);
	}
}
