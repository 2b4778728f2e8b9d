/*
 * An effect that flies from a start point toward a target. init sets the speed, the target, and
 * the angles of both the body and a shadow that starts 30 px lower, so both head for the same
 * target. update moves each one by speed along its angle and checks for arrival. On arrival it
 * either lingers as a shadow for a random number of ticks or, when it deals damage, shows the
 * damage and a hit effect. In both cases it leaves GameCanvas.projectiles. paint draws the shadow
 * and a body frame chosen by direction.
 */
package app.automation;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Projectile extends Effect2 {

	private byte imageId;
	private byte direction;
	private byte speed;
	/**
	 * 0 while in flight or spent; above 0 while a landed non-damaging projectile lingers in the
	 * shadow list.
	 */
	private byte lifetime;
	private short x;
	private short y;
	private short shadowX;
	private short shadowY;
	private short targetX;
	private short targetY;
	private short moveAngle;
	private short shadowAngle;
	private boolean dealsDamage;
	private int damage;

	/**
	 * The id argument is ignored, and imageId is always 6.
	 */
	public Projectile(byte id) {
		this.imageId = 6;
		this.lifetime = 0;
	}

	public final void update() {
		int dx = (this.speed * MathUtil.cos(this.moveAngle)) >> 10;
		// The products are shifted right by 10. y is negated because angles grow upward while
		// screen y grows downward.
		int dy = -(this.speed * MathUtil.sin(this.moveAngle)) >> 10;
		this.x += dx;
		this.y += dy;
		int sdx = (this.speed * MathUtil.cos(this.shadowAngle)) >> 10;
		int sdy = -(this.speed * MathUtil.sin(this.shadowAngle)) >> 10;
		this.shadowX += sdx;
		this.shadowY += sdy;

		// Arrival means coming within two steps of the target; speed 8 lands within 16 px. Both
		// positions then snap to the target and movement stops.
		if ((this.lifetime == 0) && (MathUtil.distance(this.targetX,
				this.targetY, this.x, this.y) <= (this.speed << 1))) {
			this.shadowX = (this.x = this.targetX);
			this.shadowY = (this.y = this.targetY);
			this.speed = 0;
			if (!this.dealsDamage) {
				// A non-damaging shot lingers 20 + Assets.randomInt(30) ticks in the shadow list
				// and marks the spot 10 px below the target.
				this.lifetime = (byte) (Assets.randomInt(30) + 20);
				GameState.textEffects.shadows.addElement(this);
				GameState.textEffects.showAt(this.x, (short) (this.y + 10));
			} else {
				// A damage value of 0 shows no text, but the hit effect is still added.
				if (this.damage != 0) {
					GameState.textEffects.showText("-" + this.damage, 0, this.x,
							this.y - 15, 1, -2);
				}
				EffectManager.addEffectToB(this.x, this.y - 20, 12);
			}
			GameCanvas.projectiles.removeElement(this);
		} else if (MathUtil.distance(this.targetX, this.targetY, this.x,
				this.y) > 1000) {
			GameCanvas.projectiles.removeElement(this);
		}

		if (this.lifetime > 0) {
			this.lifetime = (byte) (this.lifetime - 1);
			// When the linger time reaches 0, the projectile leaves the shadow list.
			if (this.lifetime == 0) {
				GameState.textEffects.shadows.removeElement(this);
			}
		}
	}

	public final void paint(Graphics g) {
		// Nothing is drawn while image 6 is not loaded. Anchor 17 is TOP | HCENTER and 3 is
		// HCENTER | VCENTER.
		if (Assets.getImage(this.imageId) != null) {
			g.drawImage(Assets.shadowImage, this.shadowX, this.shadowY, 17);
			Image image;
			if ((image = Assets.getImage(this.imageId)) != null) {
				g.drawRegion(
						image,
						0,
						(SpriteTable.frames[this.direction])
								* (SpriteTable.sizes[1][this.imageId]),
						(SpriteTable.sizes[0][this.imageId]),
						(SpriteTable.sizes[1][this.imageId]),
						(SpriteTable.offsets[this.direction]), this.x, this.y, 3);
			}
		}
	}

	/**
	 * This overload does nothing; the other init sets up flight.
	 */
	public final void init(int x, int y, int h, int direction,
			byte framesPerDirection, Image2 image, Image2 img2Image) {
	}

	public final void init(int x, int y, int damage, int toX, int toY,
			byte speed, boolean dealsDamage) {
		this.damage = damage;
		this.dealsDamage = dealsDamage;
		this.speed = speed;
		int deltaX = toX - x;
		int deltaY = toY - y;
		this.x = (this.shadowX = (short) x);
		this.y = ((short) y);
		this.targetX = (short) toX;
		this.targetY = ((short) toY);
		this.shadowY = (short) (y + 30);
		this.direction = (byte) SpriteTable.toDirection(MathUtil.angle(
				deltaX, -deltaY));
		this.moveAngle = (short) MathUtil.angle(toX - x, -(toY - y));
		// The shadow aims at the same target from its lower start, so it travels upward to meet
		// the body.
		this.shadowAngle = (short) MathUtil.angle(toX - this.shadowX,
				-(toY - this.shadowY));
	}

	public final void tick(int actionId) {
	}
}
