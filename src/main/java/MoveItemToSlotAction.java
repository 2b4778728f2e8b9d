/**
 * Appends the given equipment to soldItems and sets the equipSlots entry at the game's slotIndex
 * to null, then refreshes with -1.
 */
public final class MoveItemToSlotAction
  implements Action
{
  private GameCore game;
  private final EquipSlot item;

  MoveItemToSlotAction(GameCore game, EquipSlot item)
  {
    this.game = game;
    this.item = item;
  }

  public final void perform()
  {
    game.soldItems.addElement(item);
    GameCore.equipSlots(game)[game.slotIndex] = null;
    game.refresh(-1);
  }
}
