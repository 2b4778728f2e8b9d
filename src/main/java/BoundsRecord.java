/**
 * Holds a type byte and the left, top, right and bottom edges as shorts.
 */
public final class BoundsRecord {
    public byte type;
    public short left;
    public short top;
    public short right;
    public short bottom;
}
