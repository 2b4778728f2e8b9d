/**
 * On yes, sends code 1 through kimle, closes the dialog and resets the player.
 */
public final class DiscardYesAction
  implements Action
{
  DiscardYesAction(ConfirmDiscardAction owner)
  {
  }

  public final void perform()
  {
    kimle.get().send((byte)1);
    GameState.closeDialog();
    GameState.player.reset();
  }
}
