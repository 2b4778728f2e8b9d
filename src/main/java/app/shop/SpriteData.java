/*
 * Holds four public int arrays, mapIds, prices, offsetsY and widths, and has no logic.
 */
package app.shop;

public final class SpriteData
{
  public int[] mapIds;
  public int[] prices;
  public int[] offsetsY;
  public int[] widths;
}
