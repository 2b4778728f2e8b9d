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
    ConfirmItemAction action;
    // The slot index is narrowed to a byte, and the screen is cleared after sending.
    kimle.get().sendSlot((byte)(action = this.owner).game.slotIndex, action.game.selectedItemId);
    GameState.currentScreen = null;
  }
}
