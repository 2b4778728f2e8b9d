/**
 * Plain mutable record: every field is public and written directly.
 */
public final class ItemData
{
  public byte kind;
  public short level;
  public short x1;
  public short y1;
  public short x2;
  public short y2;
  public int price;
  public int count;
  public int cost;
}
