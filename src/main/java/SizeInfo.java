/**
 * Width and height pair with a bit depth that defaults to 8.
 */
public final class SizeInfo
{
  public short width;
  public short height;
  public byte bitDepth = 8;
}
