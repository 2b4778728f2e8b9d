/*
 * A 2D point held in shorts, with a byte scale defaulting to 8.
 */
package app.shop;

public final class Vec2
{
    public short x;
    public short y;
    public byte scale = 8;
}
