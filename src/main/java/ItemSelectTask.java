public final class ItemSelectTask
  implements Action
{
  private final short[] data;
  private final int index;
  private final String[] names;
  
  ItemSelectTask(GameScreen game, short[] data, int index, String[] names)
  {
    this.data = data;
    this.index = index;
    this.names = names;
  }
  
  /**
   * For index 2 this reads id data[6], x data[7], y data[8]; names needs at least 3 entries.
   */
  public final void perform()
  {
    // entries are stored as triples: id, x, y
    short x = data[(1 + index * 3)];
    short y = data[(2 + index * 3)];
    kimle.getInstance().requestTeleport(data[(index * 3)], x, y);
    BagHelper.getInstance().close();
    Assets.resetCache();
    GameScreen.placeName = names[index];
  }
}
