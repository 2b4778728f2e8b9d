/*
 * Animated hit target built on Entity, with its own knockback, shake, jump and spark effects.
 * update runs the sparks and motion, then a small state machine: state 0 idles, 2 walks, 3 attacks
 * and shows damage or MISS, 4 does nothing more, and 5 slides back while spawning sparks. onHit
 * switches to state 5, and once the last spark finishes the entity is marked removable. draw
 * paints the shadow, the items behind, the sprite frame, the items in front, then the sparks.
 * frameOffsets is set in cinitclone and nulled by clears, so cinitclone must run again before the
 * next draw.
 */
package app.shop;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class HitEffect extends Entity {

	private Vector sparks = new Vector();

	private static int[] frameOffsets;

	/**
	 * Counts the sparks spawned in state 5 and caps them at 15; nothing in this class resets it.
	 */
	private byte sparkCount = 0;

	static {
		Static.regClass(49);
		cinitclone();
	}

	public static void cinitclone() {
		frameOffsets = new int[] { 0, 2 };
	}

	public final void draw(Graphics g) {
		// While the entity is in the air, the frame flips between 0 and 1 on every draw.
		if (this.jumpOffset != 0) {
			this.frame += 1;
			if (this.frame > 1) {
				this.frame = 0;
			}
		}
		if (Assets.sprites[this.spriteId] != null) {
			byte i = Entity.frameTable[Assets.sprites[this.spriteId].animId][this.direction][this.frame];
			g.drawImage(Assets.shadow, this.idX, this.idY, 3);
			if (this.behindItems != null) {
				for (int m = 0; m < this.behindItems.size(); m++) {
					((Sprite) this.behindItems.elementAt(m)).draw(g, this.idX, this.idY);
				}
			}
			// The frame index holds the row in i % 4 and the transform in frameOffsets[i / 4],
			// either 0 or 2, the MIDP mirror. Index 5 therefore draws row 1 mirrored, and any
			// index must stay below 8.
			g.drawRegion(Assets.sprites[this.spriteId].image, 0, (i % 4) * Assets.sprites[this.spriteId].frameHeight, Assets.sprites[this.spriteId].frameWidth, Assets.sprites[this.spriteId].frameHeight, frameOffsets[i / 4],
					this.idX - Assets.sprites[this.spriteId].pivotX + this.shakeX, this.idY - Assets.sprites[this.spriteId].pivotY + this.jumpOffset + this.shakeY, 0);
			if (this.frontItems != null) {
				for (int m = 0; m < this.frontItems.size(); m++) {
					((Sprite) this.frontItems.elementAt(m)).draw(g, this.idX, this.idY);
				}
			}
		}
		for (int i = 0, n = this.sparks.size(); i < n; i++) {
			AnimatedSprite s;
			if ((s = (AnimatedSprite) this.sparks.elementAt(i)) != null) {
				s.paint(g);
			}
		}
	}

	public final void reset() {
	}

	public final void attach(GameCharacter target) {
		super.attach(target);
	}

	public final void onHit(int dmg, int hitType) {
		this.state = 5;
	}

	public final void update() {
		int i;
		// A spark that is done is removed and i steps back, so the spark that moves into its place
		// is not skipped.
		for (i = 0; i < this.sparks.size(); i++) {
			AnimatedSprite s;
			if ((s = (AnimatedSprite) this.sparks.elementAt(i)) != null) {
				s.advance();
				if (s.done) {
					this.sparks.removeElement(s);
					i--;
					if (this.sparks.size() == 0) {
						this.removable = true;
					}
				}
			}
		}
		this.tickBase();
		// A negative jumpOffset falls back toward 0 as jumpSpeed grows each frame. From -6 with
		// speed 2 it goes -4, then -1, then 3, which is clamped to 0.
		if (this.jumpOffset < 0) {
			this.jumpOffset += this.jumpSpeed;
			this.jumpSpeed += 1;
			if (this.jumpOffset > 0) {
				this.jumpOffset = 0;
			}
		}
		this.shakeX += this.shakeSpeedX;
		this.shakeY += this.shakeSpeedY;
		// Each shake speed moves one step toward zero per frame, while the offset keeps adding it.
		if (this.shakeSpeedX > 0) {
			this.shakeSpeedX -= 1;
		}
		if (this.shakeSpeedX < 0) {
			this.shakeSpeedX += 1;
		}
		if (this.shakeSpeedY > 0) {
			this.shakeSpeedY -= 1;
		}
		if (this.shakeSpeedY < 0) {
			this.shakeSpeedY += 1;
		}
		// Once both speeds reach zero, each offset halves per frame until it is at most 1 and is
		// then zeroed; 8 goes 4, 2, 1, 0, and a negative offset is zeroed at once.
		if (this.shakeSpeedX == 0 && this.shakeSpeedY == 0) {
			if (this.shakeX > 1) {
				this.shakeX >>= 1;
			} else {
				this.shakeX = 0;
			}
			if (this.shakeY > 1) {
				this.shakeY >>= 1;
			} else {
				this.shakeY = 0;
			}
		}
		// When the timer runs out, hp drops to hpCap, and a cap below 0 counts as 0. A zero hp
		// then puts the entity in state 4, where update does nothing further.
		if (this.hpTimer > 0) {
			this.hpTimer -= 1;
			if (this.hpTimer == 0) {
				if (this.hpCap < 0) {
					this.hpCap = 0;
				}
				if (this.hp > this.hpCap || this.hpCap == 0) {
					this.hp = this.hpCap;
				}
				if (this.hp == 0) {
					this.state = 4;
				}
			}
		}
		switch (this.state) {
		default:
			return;
		case 0:
			this.frame = 0;
			return;
		case 5:
			// knocked back: slide and emit up to 15 sparks
			this.frame = 3;
			this.tick += 1;
			this.idX += this.pushX;
			this.idY += this.pushY;
			// The push halves each frame, so the slide slows quickly; a push of 8 moves 8, 4, 2
			// and 1 pixels.
			this.pushX >>= 1;
			this.pushY >>= 1;
			if (this.sparkCount < 15) {
				this.sparkCount = (byte) (this.sparkCount + 1);
				// The spark lands at a random point from 12 left to 12 right of idX and from 30
				// above to 4 below idY.
				Random random = new Random(System.currentTimeMillis());
				this.sparks.addElement(new AnimatedSprite(this.idX - 12 + (MathUtil.abs(random.nextInt() % 25)), this.idY - 30 + (MathUtil.abs(random.nextInt() % 35)), 0));
			}
			return;
		case 4:
			return;
		case 2:
			this.tick += 1;
			if (this.tick > 6) {
				this.tick = 0;
			}
			// tick runs from 0 to 6, showing frame 0 for 0 to 2 and frame 1 for 3 to 6.
			if (this.tick > 2) {
				this.frame = 1;
			} else {
				this.frame = 0;
			}
			this.updateWalk();
			return;
		case 3:
			break;
		}
		// State 3 gets here by breaking out of the switch; every other state has already returned.
		this.frame = 2;
		this.tick += 1;
		// Starting from tick 0, the damage or MISS text and a float label come up at ticks 3 and
		// 9, and the entity goes back to walking at tick 11.
		if (this.tick % 6 == 3) {
			FloatLabel label;
			if (this.damage != 0) {
				Game.scene.addFloatingText("-" + this.damage, 0, this.target.idX, this.target.idY + this.target.height - 15, 1, -2);
			} else {
				Game.scene.addFloatingText("MISS", 0, this.target.idX, this.target.idY + this.target.height - 15, 1, -2);
			}
			// Frame indices below 4 are drawn unmirrored, so the label goes to the left; mirrored
			// frames put it 20 pixels to the right.
			if (Entity.frameTable[Assets.sprites[this.spriteId].animId][this.direction][this.frame] < 4) {
				label = new FloatLabel(this.target, this.idX - 20, this.idY - 30);
			} else {
				label = new FloatLabel(this.target, this.idX + 20, this.idY - 30);
			}
			EffectList.monsterEffects.addElement(label);
		}
		if (this.tick > 10) {
			this.tick = 0;
			this.state = 2;
		}
	}

	/**
	 * Frees the offset table; cinitclone restores it.
	 */
	public static void clears() {
		frameOffsets = null;
	}
}
