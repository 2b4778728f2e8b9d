package app.shop;

import java.util.Random;

/**
 * A fighter on the map that monsters attack: the local player and the other characters. The
 * server tells the damage an attack does (pendingDamage); it lands when the hit shows.
 */
public class Monster extends Target2 {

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
		if (this.hp < 0) {
			this.hp = 0;
		}
		this.pendingDamage = 0;
	}

	/** A blow that lands at once. */
	public void onStruck() {
		onTargeted();
		applyDamage();
	}

	public void onTargeted() {
		this.flash = 8;
	}
}
