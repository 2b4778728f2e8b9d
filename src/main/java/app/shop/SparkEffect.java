/*
 * Map effect at a point with two looks: a nonzero mode sprays short rising particles, mode 0 plays
 * a two-frame sprite. When active, update reacts to the owner: for another owner it clears an
 * effect list, in mode 1 the monster list or in mode 0 the player list; for the player it fires a
 * one-time collect once within 17 px. paint draws, ages and removes particles, so their lifetime
 * counts paint calls.
 */
package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class SparkEffect extends Effect {
	private int frameCounter = 0;
	private byte mode = 0;
	/**
	 * Four colors indexed by remaining life / 10, plus two reserved for particle kinds 5 and 15.
	 */
	private static int[] palette;
	private Vector particles = new Vector();
	private boolean active = false;
	/**
	 * Set once the collect has fired, so it runs only once per effect.
	 */
	private boolean triggered = false;

	static {
		Static.regClass(45);
		cinitclone();
	}

	public static void cinitclone() {
		palette = new int[]{15006715, 11598072, 7994363, 4062203, 16383610, 16682106};
	}

	public SparkEffect(int x, int y, short ownerId, byte mode, boolean active) {
		this.active = active;
		this.x = x;
		this.y = y;
		this.ownerId = ownerId;
		this.mode = mode;
		this.triggered = false;
	}

	public final void update() {
		EffectNode particle;
		// Particles, drawn only in a nonzero mode, spawn only there and for a nonzero owner whose
		// point lies on screen, with 20 px horizontal margin.
		if (this.mode != 0 && this.ownerId != 0 && this.x + 20 > GameCanvas.cameraX && this.x - 20 < GameCanvas.cameraX + GameState.screenWidth && this.y > GameCanvas.cameraY && this.y < GameCanvas.cameraY + GameState.screenHeight) {
			// spawn two particles at a random angle around the point (trig values are scaled by 1024)
			for (int i = 0; i < 2; i++) {
				int angle = Assets.randomInt(360);
				int dx = 18 * MathUtil.cos(MathUtil.normalizeAngle(angle)) >> 10;
				int dy;
				// Vertical offset keeps two thirds of dy, flattening the ring into an ellipse: dy
				// -18 gives -18 - (-6) = -12.
				int offsetY = (dy = -(18 * MathUtil.sin(MathUtil.normalizeAngle(angle))) >> 10) - dy / 3;
				(particle = new EffectNode(this.x + dx, this.y + offsetY, (byte) (15 + Assets.randomInt(20)))).kind = (byte) Assets.randomInt(20);
				this.particles.addElement(particle);
			}
		}

		if (this.active) {
			// Another owner's spark clears the matching list on every update while active.
			if (this.ownerId != GameState.player.id) {
				if (this.mode == 1) {
					EffectList.monsterEffects.removeAllElements();
				} else if (this.mode == 0) {
					EffectList.playerEffects.removeAllElements();
				}
			} else if (!this.triggered) {
				// Distance is taken to the player's idX/idY point; after collecting, the target is
				// cleared and AutoTask moves to its next step.
				if (MathUtil.distance(this.x, this.y, GameState.player.idX, GameState.player.idY) < 17) {
					kimle.getInstance().collect(this.x, this.y, this.ownerId);
					GameState.target = null;
					AutoTask.getInstance().next();
					this.triggered = true;
				}
			}

		}
	}

	public final void paint(Graphics graphics) {
		// Same cull as update but with 40 px allowed below the bottom edge, since drawing reaches
		// up from y.
		if (this.x + 20 > GameCanvas.cameraX && this.x - 20 < GameCanvas.cameraX + GameState.screenWidth && this.y > GameCanvas.cameraY && this.y - 40 < GameCanvas.cameraY + GameState.screenHeight) {
			if (this.mode != 0) {
				for (int i = 0; i < this.particles.size(); i++) {
					EffectNode particle;
					if ((particle = (EffectNode) this.particles.elementAt(i)).kind == 5) {
						graphics.setColor(palette[4]);
					} else if (particle.kind == 15) {
						graphics.setColor(palette[5]);
					} else {
						graphics.setColor(palette[particle.value / 10]);
					}

					// Bar of height 1 + life/3 ending at the particle's y; each paint lifts it 2
					// px and takes one life, removing it below zero, with i-- keeping the index on
					// the next element.
					graphics.fillRect(particle.x, particle.y - (1 + particle.value / 3), 1, 1 + particle.value / 3);
					particle.y -= 2;
					particle.value--;
					if (particle.value < 0) {
						this.particles.removeElementAt(i);
						i--;
					}
				}

				return;
			}

			// Mode 0 draws 39x24 frames stacked vertically, switching every 6 paints between two
			// frames, centered on the point by anchor 3.
			graphics.drawRegion(Assets.effectImage(39), 0, this.frameCounter / 6 * 24, 39, 24, 0, this.x, this.y, 3);
			if (++this.frameCounter >= 12) {
				this.frameCounter = 0;
			}
		}
	}

	/**
	 * Drops the palette; cinitclone rebuilds it.
	 */
	public static void clears() {
		palette = null;
	}
}
