/*
 * Flying entity that bobs vertically, pauses between bob cycles, and plays a short projectile
 * animation toward the first target when it attacks. tick moves the bob and counts down the pause,
 * and update skips the base movement while a pause lasts. attack applies each target's pending
 * damage at once and shows a floating number. paint draws the shadow, the body row chosen by
 * facing, and the shot travelling along the stored angle for 12 frames.
 */
package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class FlyingEnemy extends Entity {
	private int velocity = 0;
	private int direction = 1;
	private int pauseTicks = 0;
	private int baseY;
	private int angle;
	private int animFrame;
	private boolean atTarget = false;
	private boolean shooting;
	/**
	 * Body row for each facing, times 31 pixels of frame height. Facings 2 and 3 share row 2.
	 */
	private static byte[] frameOffsets;

static {
		Static.regClass(3);
		cinitclone();
	}

	public static void cinitclone() {
		frameOffsets = new byte[] { 0, 1, 2, 2 };
	}


	public FlyingEnemy() {
		yOffset = 0;
	}

	@Override
	public final void paint(Graphics g) {
		if (!hidden) {
			g.drawImage(Assets.shadow, idX, idY, 3);
			if (behindItems != null) {
				for (int i = 0; i < behindItems.size(); i++) {
					((Sprite) behindItems.elementAt(i)).draw(g, idX, idY);
				}
			}

			if (Assets.sprites[spriteId].image != null) {
				// Transform 2 is MIDP's mirror, applied only for facing 3. Anchor 33 is HCENTER
				// plus BOTTOM, and baseY is subtracted so a larger bob value draws higher.
				g.drawRegion(
					Assets.sprites[spriteId].image, 
					0, 
					frameOffsets[facing] * 31, 
					20, 31, 
					facing == 3 ? 2 : 0, 
					idX + drawOffsetX, idY - baseY + yOffset + drawOffsetY + elevation, 
					33
				);
				if (shooting) {
					// The shot moves 10 pixels per 3 frames (0, 10, 20, 30) along the angle, using
					// cos and sin scaled by 1024. dy is negated because screen y grows downward.
					int dx = 10 * (animFrame / 3) * MathUtil.cos(angle) >> 10;
					int dy = -(10 * (animFrame / 3) * MathUtil.sin(angle)) >> 10;
					int x = idX + dx;
					int y = idY + dy - 25;
					// The source row counts down from 3 to 0: frame 0 gives (11-0)/3*14 = 42, and
					// frame 11 gives 0.
					g.drawRegion(
						Assets.effectImage(33), 
						0, 
						(11 - animFrame) / 3 * 14, 
						14, 14, 
						0, 
						x, y, 
						3
					);
				}

				if (frontItems != null) {
					for (int i = 0; i < frontItems.size(); i++) {
						((Sprite) frontItems.elementAt(i)).draw(g, idX, idY);
					}
				}
			}
		}
		super.paintOverlay(g);
	}

	@Override
	public final void tick() {
		super.tick();

		// Bob trace from velocity 0, direction 1: baseY changes by +0, +2, +4, +6, +4, +2, +0, -2,
		// -4, -6, -4, -2, ending at net 0. The sign flips once the magnitude reaches 6. The pause
		// starts when velocity is back to 0 with direction 1, not at the middle crossing.
		if (pauseTicks == 0) {
			baseY += velocity;
			velocity += direction << 1;
			if (MathUtil.abs(velocity) > 4) {
				direction = -direction;
			}
			if (velocity == 0 && direction == 1) {
				pauseTicks = 8;
			}
		}

		// The pause counts down only while the entity is off its destination, so one that is at
		// its target stays paused. This uses atTarget from the previous tick, because it is
		// recomputed below.
		if (pauseTicks > 0 && !atTarget) {
			pauseTicks--;
		}

		if (idX == destX && idY == destY) {
			atTarget = true;
		} else {
			atTarget = false;
		}

		if (!hidden && shooting) {
			animFrame++;
			// Twelve shot frames, then shooting clears and a new attack is accepted.
			if (animFrame >= 12) {
				shooting = false;
				animFrame = 0;
			}
		}
	}

	@Override
	public final void update() {
		if (!isActive()) {
			return;
		}
		if (pauseTicks == 0) {
			super.update();
		}
	}

	@Override
	public final void attack(Vector targets, byte flag) {
		// A shot in progress, or an empty target list, ignores new attacks.
		if (shooting || targets.size() == 0) {
			return;
		}
		GameCharacter target = (Monster) targets.elementAt(0);
		shooting = true;
		animFrame = 0;
		// The y difference is negated to match the negated dy used when painting.
		angle = MathUtil.atan2(target.idX - idX, -(target.idY - idY));
		if (targets.size() > 0) {
			for (int i = 0; i < targets.size(); i++) {
				Monster monster;
				if ((monster = (Monster) targets.elementAt(i)) != null) {
					// pendingDamage is read before applyDamage runs, and that earlier value is
					// what the floating text shows.
					int dmg = monster.pendingDamage;
					monster.applyDamage();
					Game.scene.addFloatingText(new StringBuffer().append("-").append(dmg).toString(), 0, monster.idX, monster.idY + monster.height - 15, 1, -2);
				}
			}
			return;
		}
	}

	public static void clears() {
		frameOffsets = null;
	}
}
