/*
 * A sprite that shows a target being hit and plays its reaction through a small state machine
 * advanced by update. paint draws the shadow, the under layers, the current frame from the shared
 * sprite tables, the over layers, and then each live particle. update moves the particles, the
 * bounce, the shake, the delayed health drop and the state. State 5 flings the sprite and spawns
 * particles, state 3 shows the damage text and a FloatLabel before moving to state 2, and state 2
 * loops two idle frames. The effect is marked finished when its last particle is removed.
 */
package app.automation;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class HitEffect extends Sprite {

	private Vector particles;
	private byte particleCount;
	/**
	 * Transform per half of the frame index: frames 0 to 3 use 0, frames 4 to 7 use 2, which is
	 * the MIDP mirror transform. clears nulls this and cinitclone rebuilds it.
	 */
	private static int[] transforms;

	static {
		Static.regClass(49);
		cinitclone();
	}

	public static void cinitclone() {
		transforms = new int[] { 0, 2 };
	}

	public HitEffect() {
		this.particles = new Vector();
		this.particleCount = 0;
	}

	public final void paint(Graphics g) {
		// While a bounce is in progress, the frame toggles between 0 and 1 on each paint.
		if (bounceOffset != 0) {
			frame++;
			if (frame > 1) {
				frame = 0;
			}
		}
		if (Assets.spriteDefs[spriteId] != null) {
			// The value picks the sheet row (frameIndex % 4) and, through transforms, whether to
			// mirror. For example, 6 draws row 2 mirrored.
			byte frameIndex = Sprite.frameTable[Assets.spriteDefs[spriteId].frameSet][animIndex][frame];
			g.drawImage(Assets.shadowImage, idX, idY, 3);

			if (underLayers != null) {
				for (int i = 0; i < underLayers.size(); i++) {
					((DrawItem) underLayers.elementAt(i)).draw(g, idX, idY);
				}
			}

			// The source row is offset by whole region heights. The destination is the
			// anchor-adjusted position plus shake, and bounce is added to y.
			g.drawRegion(Assets.spriteDefs[spriteId].image, 0,
					(frameIndex % 4) * Assets.spriteDefs[spriteId].regionHeight,
					Assets.spriteDefs[spriteId].regionWidth,
					Assets.spriteDefs[spriteId].regionHeight, transforms[frameIndex / 4],
					(idX - Assets.spriteDefs[spriteId].anchorX + shakeX),
					((idY - Assets.spriteDefs[spriteId].anchorY) + bounceOffset + shakeY), 0);

			if (overLayers != null) {
				for (int i = 0; i < overLayers.size(); i++) {
					((DrawItem) overLayers.elementAt(i)).draw(g, idX, idY);
				}
			}
		}
		// Particles are drawn after the sprite, so they appear on top of it.
		final int size = particles.size();
		for (int i = 0; i < size; i++) {
			final AnimatedSprite particle;
			if ((particle = (AnimatedSprite) particles.elementAt(i)) != null) {
				particle.paint(g);
			}
		}
	}

	public final void onFinish() {
	}

	public final void setOwner(NamedObject owner) {
		super.setOwner(owner);
	}

	/**
	 * The arguments are ignored; the fling uses the velX and velY fields as they already stand.
	 */
	public final void startAnimation(int velX, int velY) {
		state = 5;
	}

	public final void update() {
		// i-- after a removal keeps the next particle from being skipped, because removeElement
		// shifts later elements down.
		for (int i = 0; i < particles.size(); i++) {
			AnimatedSprite particle;
			if ((particle = (AnimatedSprite) particles.elementAt(i)) != null) {
				particle.update();

				if (particle.finished) {
					particles.removeElement(particle);
					i--;
					// finished is set only here, when a removal empties the list, so an effect
					// that never spawned particles is not marked finished by this loop.
					if (particles.size() == 0) {
						finished = true;
					}
				}
			}
		}
		advance();
		// A negative offset falls back toward 0 with growing speed. For example, offset -10 and
		// speed 2 give -8, -5, -1, then 4, which is clamped to 0.
		if (bounceOffset < 0) {
			bounceOffset += bounceSpeed;
			bounceSpeed++;
			if (bounceOffset > 0) {
				bounceOffset = 0;
			}
		}
		shakeX += shakeVelX;
		shakeY += shakeVelY;
		// Each shake velocity moves one step toward zero per update.
		if (shakeVelX > 0) {
			shakeVelX--;
		}
		if (shakeVelX < 0) {
			shakeVelX++;
		}
		if (shakeVelY > 0) {
			shakeVelY--;
		}
		if (shakeVelY < 0) {
			shakeVelY++;
		}
		// Once both velocities are zero, each offset halves per update until it is 1 or less, then
		// snaps to 0. For example, 8 goes to 4, 2, 1, then 0; a negative offset goes straight to
		// 0.
		if ((shakeVelX == 0) && (shakeVelY == 0)) {
			if (shakeX > 1) {
				shakeX >>= 1;
			} else {
				shakeX = 0;
			}
			if (shakeY > 1) {
				shakeY >>= 1;
			} else {
				shakeY = 0;
			}
		}
		// When the timer runs out, health is floored at 0 and the shown health only drops to it,
		// unless health is 0. A shown health of 0 moves the sprite to state 4, which the switch
		// leaves idle.
		if (deathTimer > 0) {
			deathTimer--;
			if (deathTimer == 0) {
				if (health < 0) {
					health = 0;
				}
				if ((displayHealth > health) || (health == 0)) {
					displayHealth = health;
				}
				if (displayHealth == 0) {
					state = 4;
				}
			}
		}
		switch (state) {
		// The velocity halves each step, so a velX of 8 moves the sprite 8, 4, 2, 1, then stops.
		// One particle is added per update until 15 exist, at a random offset around (idX - 12,
		// idY - 30).
		case 5: {
			frame = 3;
			animStep++;

			idX += velX;
			idY += velY;
			velX >>= 1;
			velY >>= 1;
			if (particleCount < 15) {
				particleCount++;
				final Random random = new Random(System.currentTimeMillis());
				particles.addElement(new AnimatedSprite(idX - 12 + GameCanvas.random(random.nextInt() % 25), idY - 30 + GameCanvas.random(random.nextInt() % 35), 0));
			}
			break;
		}
		case 3: {
			frame = 2;
			animStep++;
			// Counting from 0, the text and label fire at steps 3 and 9, and step 11 hands over to
			// state 2.
			if ((animStep % 6) == 3) {
				FloatLabel floatLabel = null;
				if (damage != 0) {
					GameState.textEffects.showText("-" + damage, 0, owner.idX,
							owner.idY + owner.height - 15, 1, -2);
				} else {
					GameState.textEffects.showText("MISS", 0, owner.idX,
							owner.idY + owner.height - 15, 1, -2);
				}
				// The label goes to the left for unmirrored frames (below 4) and to the right for
				// mirrored ones.
				if (Sprite.frameTable[Assets.spriteDefs[spriteId].frameSet][animIndex][frame] < 4) {
					floatLabel = new FloatLabel(owner, this.idX - 20,
							this.idY - 30);
				} else {
					floatLabel = new FloatLabel(owner, this.idX + 20,
							this.idY - 30);
				}
				EffectManager.effectsB.addElement(floatLabel);
			}
			if (animStep > 10) {
				animStep = 0;
				state = 2;
			}
			break;
		}
		// animStep cycles through 1 to 6 and then 0. Frame 0 is shown for steps 0 to 2 and frame 1
		// for steps 3 to 6. With no break, this case falls into case 4, which only breaks.
		case 2: {
			animStep++;
			if (animStep > 6) {
				animStep = 0;
			}
			if (animStep > 2) {
				frame = 1;
			} else {
				frame = 0;
			}
			refreshFrame();
		}
		case 4:
			break;
		case 0:
			frame = 0;
			break;
		}
	}

	/**
	 * After this, paint needs cinitclone to run again before it can draw a sprite frame.
	 */
	public static void clears() {
		transforms = null;
	}
}
