package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the moving things of the battle (monsters, small fighters, flyers). The world calls
 * tick() once a frame; tick() runs update(), where each kind runs its states.
 */
public class Entity {

	/** Frame per animation set, direction and step: 0-3 a row of the sheet, 4-7 the row mirrored. */
	public static byte[][][] frameTable = { { { 0, 1, 2, 3 }, { 0, 1, 2, 3 }, { 0, 1, 2, 3 }, { 4, 5, 6, 7 } } };

	/** The server's id of it. */
	public int id;

	public int idX;

	public int idY;

	public int spriteId;

	public int state;

	public int frame;

	public byte direction;

	public int facing;

	public int speed;

	public int vx;

	public int vy;

	public int destX;

	public int destY;

	public int spawnX;

	public int spawnY;

	public int wanderRange;

	public int reach;

	public int offX;

	public int offY;

	public int width;

	public int hp;

	public int hpMax;

	/** hp falls to hpCap when hpTimer runs out: the blow lands with its animation. */
	public int hpCap;

	public int hpTimer;

	public int damage;

	public Monster target;

	/** Above -1 the server moves it (moveTo); at -1 it wanders by itself. */
	public int pathStep = -1;

	/**
	 * Stays -100 until a wander walk ends and copies direction in.
	 */
	public int lastDir = -100;

	public int idleTicks;

	public int idleLimit;

	public int waitTicks;

	public int moveTicks;

	public int animTick;

	public int tick;

	public boolean paused;

	public boolean hidden;

	public boolean removed;

	public boolean removable;

	public boolean interactive = true;

	public boolean loaded;

	public boolean quiet;

	public boolean alert;

	public long alertUntil;

	public long lastAlert;

	public long nextRetry;

	public boolean timed;

	/** In seconds. */
	public long despawnTime;

	/** -1: it never comes back. */
	public long respawnDelay = -1;

	public long respawnAt;

	public int ownerId;

	/** Layers drawn under and over the body. */
	public Vector behindItems;

	public Vector frontItems;

	public int elevation;

	public int yOffset;

	public int drawOffsetX;

	public int drawOffsetY;

	public int jumpOffset;

	public int jumpSpeed;

	public int pushX;

	public int pushY;

	public int shakeX;

	public int shakeY;

	public int shakeSpeedX;

	public int shakeSpeedY;

	public void tick() {
		update();
	}

	/** The base walks to destX, destY. */
	public void update() {
		updateWalk();
	}

	/** Counts the ticks of the current state. */
	public void tickBase() {
		++this.animTick;
	}

	/** A wait set in waitTicks holds the walk. */
	public void updateTimers() {
		if (this.waitTicks > 0) {
			--this.waitTicks;
		}
	}

	public boolean isActive() {
		// Only paused makes it inactive; hidden and removed do not.
		return !this.paused;
	}

	public void updateWalk() {
		walkTo(this.destX, this.destY);
	}

	/**
	 * A step of at most speed on each axis toward x, y. Back home from state 7 it goes idle.
	 */
	public void walkTo(int x, int y) {
		int dx = x - this.idX;
		int dy = y - this.idY;
		// Each axis is clamped to speed, so the last step lands exactly: speed 3 and dx 7 give 3,
		// dx -2 gives -2.
		this.idX += dx > this.speed ? this.speed : dx < -this.speed ? -this.speed : dx;
		this.idY += dy > this.speed ? this.speed : dy < -this.speed ? -this.speed : dy;
		// Only state 7 turns idle on arrival; other states keep their state.
		if (this.idX == x && this.idY == y && this.state == 7) {
			this.state = 0;
		}
	}

	/**
	 * A step of a walk. One the server moves goes to destX, destY; a wanderer moves by vx, vy and
	 * stands again after 10 steps.
	 */
	public void pursue() {
		// A wait holds both kinds of walk.
		if (this.waitTicks > 0) {
			return;
		}
		if (this.pathStep > -1) {
			walkTo(this.destX, this.destY);
			return;
		}
		this.idX += this.vx;
		this.idY += this.vy;
		// A wander covers 10 steps of vx, vy, then the velocity and count reset.
		if (++this.moveTicks >= 10) {
			this.state = 0;
			this.vx = 0;
			this.vy = 0;
			this.moveTicks = 0;
			this.lastDir = this.direction;
		}
	}

	/** A target that has fallen is dropped. */
	public void pickTarget() {
		// A null target is left null; a living one is kept.
		if (this.target != null && this.target.hp <= 0) {
			this.target = null;
		}
	}

	public void attach(GameCharacter target) {
		// Throws ClassCastException if the character is not a Monster.
		this.target = (Monster) target;
	}

	/** The base fights as the small fighter: the first target takes its damage, shown in state 3. */
	public void attack(Vector targets, byte mode) {
		// targets must hold at least one element, else elementAt throws.
		attach((GameCharacter) targets.elementAt(0));
		// Copied before applyDamage runs, so damage keeps the value from before it.
		this.damage = this.target.pendingDamage;
		this.target.applyDamage();
		this.state = 3;
	}

	/** A blow of the player's; kinds that are knocked back override it. */
	public void onHit(int damage, int hitType) {
	}

	public void loadAnim(int spriteId) {
		this.frame = 0;
	}

	public void paint(Graphics g) {
		draw(g);
		paintOverlay(g);
	}

	/** The body; each kind draws its own. */
	public void draw(Graphics g) {
	}

	/** The hp bar. */
	public void paintOverlay(Graphics g) {
		if (this.hpMax > 0 && !this.removed) {
			g.setColor(0xE02020);
			// hpMax > 0 keeps the division off zero; multiplying first keeps precision: hp 30 of
			// 120 gives a 5 pixel bar of 20.
			g.fillRect(this.idX - 10, this.idY - 44, 20 * this.hp / this.hpMax, 2);
		}
	}
}
