/**
 * An Effect3 that advances its frame every second game tick through frameTable for its type and
 * marks itself finished once the clock passes expireTime. setDuration sets expireTime to now plus
 * the duration in seconds and finishes the effect at once for durations of zero or less. Until it
 * is called, expireTime is 0, so the first tick finishes the effect.
 */
public final class TimedEffect extends Effect3 {
    private int duration = -1;
    public long expireTime = 0;

    public TimedEffect(int x, int y, int type) {
        super(x, y, type);
        this.expireTime = 0L;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
        this.expireTime = System.currentTimeMillis() + this.duration * 1000;
        if (this.duration <= 0) {
            this.finished = true;
        }
    }

    public final boolean isBlocking() {
        return this.type == 20 || this.type == 22 || this.type == 23 || this.type == 24 || this.type == 25 || this.type == 27;
    }

    public final void tick() {
        if (GameState.tickCount % 2 == 0) {
            this.frameIndex = (this.frameIndex + 1) % frameTable[this.type].length;
        }
        if (System.currentTimeMillis() > this.expireTime) {
            this.finished = true;
        }
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
