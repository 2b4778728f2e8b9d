/*
 * Flying number with a ground shadow that moves from a start point to a target at a fixed speed.
 * start sets the positions and headings, and tick then moves text and shadow each frame along
 * their own angles. On arrival, a miss lingers on the ground as a scene effect for a random number
 * of ticks, and a hit shows the damage and applies it to the target. draw paints the shadow, then
 * the direction frame of the effect image.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DamageText extends Skill {

	private byte imageId = 6;

	private byte frame;

	private byte speed;

	private byte life = 0;

	private short x;

	private short y;

	private short shadowX;

	private short shadowY;

	private short targetX;

	private short targetY;

	private short angle;

	private short shadowAngle;

	private boolean hit;

	private int damage;

	/** Who the damage lands on; null for a skill's hit, whose monster the server lowers. */
	Monster target;

	public DamageText(byte type) {
	}

	public final void tick() {
		// Each step is speed times the cosine or sine of the heading, shifted right by 10 bits; dy
		// is negated to match the negated y difference used in start.
		int dx = this.speed * MathUtil.cos(this.angle) >> 10;
		int dy = -(this.speed * MathUtil.sin(this.angle)) >> 10;
		this.x = (short)(this.x + dx);
		this.y = (short)(this.y + dy);
		int shadowDx = this.speed * MathUtil.cos(this.shadowAngle) >> 10;
		int shadowDy = -(this.speed * MathUtil.sin(this.shadowAngle)) >> 10;
		this.shadowX = (short)(this.shadowX + shadowDx);
		this.shadowY = (short)(this.shadowY + shadowDy);
		// on arrival either linger on the ground or show the damage
		if (this.life == 0 && MathUtil.distance(this.targetX, this.targetY, this.x, this.y) <= this.speed << 1) {
			// The shadow snaps to the target too; because it starts 30 pixels lower, it follows a
			// different angle and may not have arrived yet.
			this.shadowX = this.x = this.targetX;
			this.shadowY = this.y = this.targetY;
			this.speed = 0;
			if (!this.hit) {
				// This gives 20 plus Assets.randomInt(30) ticks of lingering, counted down below
				// until the effect leaves the scene.
				this.life = (byte)(Assets.randomInt(30) + 20);
				Game.scene.effects.addElement(this);
				Game.scene.addImpact(this.x, (short)(this.y + 10));
			} else {
				if (this.damage != 0) {
					Game.scene.addFloatingText("-" + this.damage, 0, this.x, this.y - 15, 1, -2);
				}
				if (this.target != null) {
					// The damage goes through pendingDamage and applyDamage, so a target's own
					// damage handling runs.
					this.target.pendingDamage = this.damage;
					this.target.applyDamage();
				}
				EffectList.addMonsterEffect(12, this.x, this.y - 20);
			}
			// On arrival the text leaves the projectile list, whether it hit or missed.
			GameCanvas.projectiles.removeElement(this);
		} else if (MathUtil.distance(this.targetX, this.targetY, this.x, this.y) > 1000) {
			GameCanvas.projectiles.removeElement(this);
		}
		if (this.life > 0) {
			this.life = (byte)(this.life - 1);
			if (this.life == 0) {
				Game.scene.effects.removeElement(this);
			}
		}
	}

	public final void draw(Graphics g) {
		if (Assets.effectImage(this.imageId) != null) {
			g.drawImage(Assets.shadow, this.shadowX, this.shadowY, 17);
			Image image;
			// The frame picks a row of the image through rowIndex and a drawRegion transform
			// through transform, so one row can serve several directions.
			if ((image = Assets.effectImage(this.imageId)) != null) {
				g.drawRegion(image, 0, DirSprite.rowIndex[this.frame] * DirSprite.frameSize[1][this.imageId], DirSprite.frameSize[0][this.imageId], DirSprite.frameSize[1][this.imageId], DirSprite.transform[this.frame], this.x, this.y, 3);
			}
		}
	}

	public final void unusedStep(int par1) {
	}

	public final void unused(int fromX, int fromY, int toX, int toY, byte anim, Monster target, Monster fx) {
	}

	/**
	 * Must be called before the first tick. The shadow gets its own heading from its lower start
	 * point, so it reaches the same target.
	 */
	public final void start(int fromX, int fromY, int damage, int targetX, int targetY, byte speed, boolean isHit) {
		this.damage = damage;
		this.hit = isHit;
		this.speed = speed;
		int dx = targetX - fromX;
		int dy = targetY - fromY;
		this.shadowX = (short)fromX;
		this.x = (short)fromX;
		this.targetX = (short)targetX;
		this.targetY = (short)targetY;
		// the shadow starts 30 pixels below the text
		this.shadowY = (short)(fromY + 30);
		this.y = (short)fromY;
		// The direction frame comes from the start-to-target angle, and the y difference is
		// negated the same way as in tick.
		this.frame = (byte)DirSprite.directionOf(MathUtil.atan2(dx, -dy));
		this.angle = (short)MathUtil.atan2(targetX - fromX, -(targetY - fromY));
		this.shadowAngle = (short)MathUtil.atan2(targetX - this.shadowX, -(targetY - this.shadowY));
	}
}
