/**
 * Moves one unit from a slot entry back to the bag. The slot entry loses one unit and leaves
 * slotItems when its count reaches zero. Then the first bag entry with the same id gains one unit;
 * if none matches, a new bag entry with a count of 1 is appended. Finally the game is refreshed
 * with -1.
 */
public final class MoveItemToBagAction
  implements Action
{
  private GameCore game;
  private final ItemSlot item;

  MoveItemToBagAction(GameCore game, ItemSlot item)
  {
    this.game = game;
    this.item = item;
  }

  public final void perform()
  {
    item.count -= 1;
    if (item.count <= 0)
      game.slotItems.removeElement(item);
    int found = 0;
    int size = game.bagItems.size();
    for (int i = 0; i < size; i++)
    {
      ItemSlot slot;
      if ((slot = (ItemSlot)game.bagItems.elementAt(i)).id != item.id)
        continue;
      slot.count += 1;
      found = 1;
      break;
    }
    if (found == 0)
    {
      ItemSlot slot;
      (slot = new ItemSlot(item.id)).count = 1;
      game.bagItems.addElement(slot);
    }
    game.refresh(-1);
  }
}
