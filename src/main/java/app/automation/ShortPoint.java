/*
 * Mutable short x and y pair with a size byte that starts at 8.
 */
package app.automation;

public final class ShortPoint
{
  public short x;
  public short y;
  public byte size = 8;
}
