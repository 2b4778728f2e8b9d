/**
 * Dismisses the prompt by clearing the current screen; the owner passed in is not kept.
 */
public final class ConfirmItemNoAction
  implements Action
{
  ConfirmItemNoAction(ConfirmItemAction owner)
  {
  }

  public final void perform()
  {
    GameState.currentScreen = null;
  }
}
