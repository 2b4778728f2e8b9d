/**
 * Moves one unit of a bag item into the slot list, which holds at most six entries. A non-negative
 * result from game.findSlot(false) stops the move with an alert before any count changes.
 * Otherwise the bag entry loses one unit and leaves bagItems at zero, and a new slot entry with
 * the same id is appended. The first slot entry with that id then gains one unit, and entries
 * whose count is zero are dropped. So if the appended entry still has count zero and an earlier
 * entry shares its id, the unit lands on the earlier entry and the new one is removed.
 */
public final class AddItemAction
  implements Action
{
  private GameCore game;
  private final ItemSlot item;

  AddItemAction(GameCore game, ItemSlot item)
  {
    this.game = game;
    this.item = item;
  }

  public final void perform()
  {
    // Holds at most six slot entries; at six, nothing is taken or added.
    if (game.slotItems.size() < 6)
    {
      if (game.findSlot(false) >= 0)
      {
        GameState.showAlert("Nguyên liệu đã đủ số lượng.");
        return;
      }
      item.count -= 1;
      if (item.count <= 0)
        game.bagItems.removeElement(item);
      ItemSlot slot;
      (slot = new ItemSlot(item.itemId)).id = item.id;
      game.slotItems.addElement(slot);
    }
    else
      return;
    int found = 0;
    int size = game.slotItems.size();
    for (int i = 0; i < size; i++)
    {
      ItemSlot slot;
      if ((slot = (ItemSlot)game.slotItems.elementAt(i)).id != item.id)
        continue;
      slot.count += 1;
      found = 1;
      break;
    }
    for (int i = 0; i < size; i++)
    {
      ItemSlot slot;
      if ((slot = (ItemSlot)game.slotItems.elementAt(i)).count != 0)
        continue;
      game.slotItems.removeElement(slot);
    }
    if (found == 0)
    {
      ItemSlot slot = new ItemSlot(item.id);
      ItemSlot.copy(item, slot);
      slot.count = 1;
      game.slotItems.addElement(slot);
    }
  }
}
