/*
 * Bullet emitter updated once per frame. It acts only while the shared targets list holds a Target
 * whose id equals its type, and in mode 0 it follows the scene entity given by target. Every
 * interval ticks it builds a Bullet whose start and speed depend on moveMode, and it advances a
 * cyclic path index. It removes itself from GameState.spawners after lifetime shots unless
 * lifetime is -1, and adds the bullet to the scene for modes 0 and 1.
 */
package app.shop;

import java.util.Vector;

public final class Spawner {
    public short type;
    public short lifetime;
    public short interval;
    public short maxSpeed;
    public short x;
    public short y;
    public short tick = 0;
    private short spawnCount;
    private short pathIndex;
    public short target;
    public byte mode;
    public byte moveMode;
    public short[] pathX;
    public short[] pathY;
    public static Vector targets;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void cinitclone() {
        targets = new Vector();
    }

    public final void update() {
        Target entry;
        // With no matching target the method returns before tick++, so the counter stays frozen.
        if ((entry = findTarget(type)) == null) {
            return;
        }

        if (this.mode == 0) {
            GameCharacter t = Game.scene.findEntity(target);
            x = t.idX;
            y = t.idY;
        }

        // Example with interval 3: ticks run 0, 1, 2, 3 and the first shot fires on the fourth
        // update. tick then resets to 0 and the increment makes it 1, so later shots come every 3
        // updates.
        if (tick == interval) {
            tick = 0;

            Bullet bullet = new Bullet();
            bullet.type = type;
            bullet.targetId = target;
            bullet.mode = this.mode;

            switch (moveMode) {
                case 0:
                    bullet.idX = x;
                    bullet.idY = y;
                    break;

                case 1:
                    // Mode 1 sets a random speed: magnitude from Assets.randomInt(maxSpeed),
                    // direction from a random degree, projected with cos and sin scaled by 1024.
                    int radius = Assets.randomInt(maxSpeed);
                    int rand = Assets.randomInt(360);
                    int newAngle = MathUtil.normalizeAngle(rand);
                    int offsetX = radius * MathUtil.cos(newAngle) >> 10;
                    int offsetY = -(radius * MathUtil.sin(newAngle)) >> 10;

                    bullet.idX = x;
                    bullet.idY = y;
                    bullet.speedX = (short) offsetX;
                    bullet.speedY = (short) offsetY;
                    break;

                case 2:
                    bullet.idX = x;
                    bullet.idY = y;
                    // In mode 0 the path entry becomes the bullet speed, while in other modes it
                    // offsets the start point. Both need pathX and pathY set.
                    if (this.mode == 0) {
                        bullet.speedX = this.pathX[pathIndex];
                        bullet.speedY = this.pathY[pathIndex];
                    } else {
                        bullet.idX += this.pathX[pathIndex];
                         bullet.idY += this.pathY[pathIndex];
                    }
                    break;
            }

            spawnCount++;
            // The index advances on every shot, even when moveMode ignores the path.
            pathIndex++;

            // Without a path the index is never wrapped.
            if (pathX != null) {
                if (pathIndex >= pathX.length) {
                    pathIndex = 0;
                }
            }

            // Removal happens before the bullet is queued, so the last shot is still added. With
            // lifetime 3, the third shot removes the spawner and is still fired.
            if (lifetime != -1 && spawnCount >= lifetime) {
                GameState.spawners.removeElement(this);
            }

            // Any mode other than 0 and 1 creates the bullet but never adds it to the scene.
            switch (this.mode) {
                case 0:
                    Game.scene.bullets.addElement(bullet);
                    break;
                case 1:
                    Game.scene.bullets.addElement(bullet);
                    break;
                default:
                    break;
            }
        }

        tick++;
    }

    /**
     * Linear scan that returns the first Target whose id matches, or null if none does.
     */
    public static Target findTarget(short id) {
        for (int i = 0; i < targets.size(); i++) {
            Target target;
            if ((target = (Target) targets.elementAt(i)).id == id) {
                return target;
            }
        }
        return null;
    }

    /**
     * findTarget reads targets.size(), so after clears it needs cinitclone to run again.
     */
    public static void clears() {
        targets = null;
    }
}
