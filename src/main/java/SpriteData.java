/**
 * Four int arrays; nothing here checks that their lengths match.
 */
public final class SpriteData
{
  public int[] frames;
  public int[] offsetsX;
  public int[] offsetsY;
  public int[] widths;
}
