/*
 * Spawns shots on a timer from an emitter whose owner is looked up by id in the shared active
 * list. Each update checks that the owner exists, lets kind 0 follow its target's position, and
 * every interval ticks builds a Shot placed and aimed by pattern. Kinds 0 and 1 queue the shot in
 * the world; the emitter leaves GameCanvas.emitters once spawnCount reaches lifetime.
 */
import java.util.Vector;

public final class Effect {
    /**
     * findById casts every element to Bullet, so only Bullets may be stored here.
     */
    public static Vector active;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void cinitclone() {
        active = new Vector();
    }

    public short ownerId;
    public short lifetime;
    public short interval;
    public short tick = 0;
    private short spawnCount;
    public byte kind;
    public byte pattern; //0 = xung quanh, 1 = tròn, 2 tuyến tính.
    public short targetId;
    public short x;
    public short y;
    public short[] pathX;
    public short[] pathY;
    public short maxSpeed;
    private short pathIndex;

    public final void update() {
        Bullet owner;
        // While the owner is missing, nothing spawns and tick does not advance.
        if ((owner = findById(this.ownerId)) == null) {
            return;
        }
        if (this.kind == 0) {
            NamedObject target = GameState.world.findObject(this.targetId);
            this.x = target.idX;
            this.y = target.idY;
        }
        // tick starts at 0 and is reset to 0 then incremented on firing, so with interval 3 the
        // first shot comes on the fourth update and then one every third.
        if (this.tick == this.interval) {
            this.tick = 0;
            Shot shot;
            (shot = new Shot()).ownerId = this.ownerId;
            shot.targetId = this.targetId;
            shot.kind = this.kind;
            switch (pattern) {
                case 0: {
                    shot.idX = this.x;
                    shot.idY = this.y;
                    break;
                }
                case 1: {
                    // The >> 10 divides by 1024, treating cos and sin as 10-bit fixed point; the y
                    // term is negated because screen y grows downward.
                    final int distance = Assets.random(this.maxSpeed);
                    int angle = Assets.random(360);
                    angle = MathUtil.normalizeAngle(angle);
                    final int dx = distance * MathUtil.cos(angle) >> 10;
                    final int dy = -(distance * MathUtil.sin(angle)) >> 10;
                    shot.idX = this.x;
                    shot.idY = this.y;
                    shot.velocityX = (short) dx;
                    shot.velocityY = (short) dy;
                    break;
                }
                case 2: {
                    shot.idX = this.x;
                    shot.idY = this.y;
                    if (this.kind == 0) {
                        // For kind 0 the path entry becomes the shot's velocity; other kinds use
                        // it as an offset from the emitter.
                        shot.velocityX = this.pathX[this.pathIndex];
                        shot.velocityY = this.pathY[this.pathIndex];
                        break;
                    }
                    shot.idX += this.pathX[this.pathIndex];
                    shot.idY += this.pathY[this.pathIndex];
                    break;
                }
                default: {}
            }
            ++this.spawnCount;
            ++this.pathIndex;
            // The index wraps so the path repeats; without a path there is nothing to wrap.
            if (this.pathX != null && this.pathIndex >= this.pathX.length) {
                this.pathIndex = 0;
            }
            // A lifetime of -1 never expires.
            if (this.lifetime != -1 && this.spawnCount >= this.lifetime) {
                GameCanvas.emitters.removeElement(this);
            }
            // Kind 2 builds the shot but does not queue it.
            switch (this.kind) {
                case 0:
                case 1: {
                    GameState.world.shots.addElement(shot);
                    break;
                }
                case 2: {
                    break;
                }
            }
        }
        ++this.tick;
    }

    public static Bullet findById(final short id) {
        for (int i = 0; i < Effect.active.size(); ++i) {
            Bullet bullet;
            if ((bullet = (Bullet) Effect.active.elementAt(i)).id == id) {
                return bullet;
            }
        }
        return null;
    }

    public static void clears() {
        Effect.active = null;
    }
}
