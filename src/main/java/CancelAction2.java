public final class CancelAction2
  implements Action
{
  CancelAction2(ConfirmItemAction owner)
  {
  }

  public final void perform()
  {
    // Cancelling only clears the current screen; nothing is sent.
    GameState.currentScreen = null;
  }
}
