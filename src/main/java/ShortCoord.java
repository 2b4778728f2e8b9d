/**
 * Plain holder; the one-argument constructor sets only x, leaving y and depth zero.
 */
public final class ShortCoord {
    public short x;
    public short y;
    public int depth;

    public ShortCoord() {
    }

    public ShortCoord(short x) {
        this.x = x;
    }
}
