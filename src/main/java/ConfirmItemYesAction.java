/**
 * On yes, sends the game's slot index and selected item id through kimle, then clears the current
 * screen.
 */
public final class ConfirmItemYesAction
  implements Action
{
  private ConfirmItemAction owner;

  ConfirmItemYesAction(ConfirmItemAction owner)
  {
    this.owner = owner;
  }

  public final void perform()
  {
    // The cast to byte wraps any slot index above 127.
    kimle.get().sendSlot((byte)this.owner.game.slotIndex, this.owner.game.selectedItemId);
    GameState.currentScreen = null;
  }
}
