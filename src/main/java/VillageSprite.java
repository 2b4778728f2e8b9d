/*
 * Animates a sprite that bobs and pauses between bounces, walking only while not paused, and plays
 * a short flash toward its first target when showDamage applies hits. drawSprite paints shadow,
 * back effects, body, flash and front effects.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class VillageSprite extends Sprite {
    private static byte[] frameOffsets;
    private int speed = 0;
    private int direction = 1;
    private int pauseTimer = 0;
    private int offsetY;
    private boolean atTarget = false;
    private int targetAngle;
    private int flashFrame;
    private boolean flashing;

    static {
        Static.regClass(3);
        cinitclone();
    }

    public VillageSprite() {
        this.x = 0;
    }

    public final void drawSprite(Graphics g) {
        if (!this.hidden) {
            g.drawImage(Assets.shadow, this.idX, this.idY, 3);
            if (this.backEffects != null) {
                for (int i = 0; i < this.backEffects.size(); i++) {
                    ((DrawItem) this.backEffects.elementAt(i)).draw(g, this.idX, this.idY);
                }
            }
            if (Assets.sprites[this.typeIndex].image != null) {
                // Frames are 20 by 31 pixels stacked vertically; facing 3 mirrors facing 2's
                // frame, anchor 33 is bottom-centre, and a larger offsetY lifts the body above its
                // shadow.
                g.drawRegion(Assets.sprites[this.typeIndex].image, 0, frameOffsets[this.facing] * 31, 20, 31, this.facing == 3 ? 2 : 0, (this.idX + this.drawOffsetX) + 0, (this.idY - this.offsetY) + this.x + this.drawOffsetY + this.heightOffset, 33);
                if (this.flashing) {
                    // The flash moves 10 pixels per 3 frames along targetAngle: at flashFrame 7 it
                    // is 20 out and shows row 1, since (11 - 7) / 3 = 1.
                    int x = 10 * (this.flashFrame / 3) * MathUtil.cos(this.targetAngle) >> 10;
                    int y = -(10 * (this.flashFrame / 3) * MathUtil.sin(this.targetAngle)) >> 10;
                    int x2 = this.idX + x;
                    int y2 = (this.idY + y) - 25;
                    g.drawRegion(Assets.getImage(33), 0, ((11 - this.flashFrame) / 3) * 14, 14, 14, 0, x2, y2, 3);
                }
                if (this.frontEffects != null) {
                    for (int i2 = 0; i2 < this.frontEffects.size(); i2++) {
                        ((DrawItem) this.frontEffects.elementAt(i2)).draw(g, this.idX, this.idY);
                    }
                }
            }
        }
        super.drawOverlay(g);
    }

    public static void cinitclone() {
        frameOffsets = new byte[]{0, 1, 2, 2};
    }

    @Override
    public final void update() {
        super.update();
        // From speed 0 and direction 1, offsetY runs 0, 2, 6, 12, 16, 18, 18, 16, 12, 6, 2, 0 as
        // speed steps by 2 and reverses past 4; back at speed 0 with direction 1, an 8-tick pause
        // starts.
        if (this.pauseTimer == 0) {
            this.offsetY += this.speed;
            this.speed += this.direction << 1;
            if (MathUtil.abs(this.speed) > 4) {
                this.direction = -this.direction;
            }
            if (this.speed == 0 && this.direction == 1) {
                this.pauseTimer = 8;
            }
        }
        // The pause counts down only away from the target, so a sprite standing on its target
        // keeps still.
        if (this.pauseTimer > 0 && !this.atTarget) {
            this.pauseTimer--;
        }
        if (this.idX == this.targetX && this.idY == this.targetY) {
            this.atTarget = true;
        } else {
            this.atTarget = false;
        }
        if (!this.hidden && this.flashing) {
            this.flashFrame++;
            if (this.flashFrame >= 12) {
                this.flashing = false;
                this.flashFrame = 0;
            }
        }
    }

    @Override
    public final void move() {
        if (!canMove()) {
            return;
        }
        if (this.pauseTimer == 0) {
            super.move();
        }
    }

    public final void showDamage(Vector targets, byte direction) {
        // A running flash is not restarted, and an empty list does nothing.
        if (this.flashing || targets.size() == 0) {
            return;
        }
        NamedObject first = (Image2) targets.elementAt(0);
        this.flashing = true;
        this.flashFrame = 0;
        this.targetAngle = MathUtil.angleOf(first.idX - this.idX, -(first.idY - this.idY));
        if (targets.size() > 0) {
            for (int i = 0; i < targets.size(); i++) {
                Image2 image2;
                if ((image2 = (Image2) targets.elementAt(i)) != null) {
                    // hitValue is read before takeHit, so the text shows the value held before the
                    // hit.
                    int hit = image2.hitValue;
                    image2.takeHit();
                    GameState.world.addText(new StringBuffer("-").append(hit).toString(), 0, image2.idX, (image2.idY + image2.heightOffset) - 15, 1, -2);
                }
            }
        }
    }

    public static void clears() {
        frameOffsets = null;
    }
}
