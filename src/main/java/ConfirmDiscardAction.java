/**
 * Asks whether to put fashion items into the chest; only the yes answer gets an action,
 * DiscardYesAction.
 */
public final class ConfirmDiscardAction
  implements Action
{
  ConfirmDiscardAction(GameCore game)
  {
  }

  public final void perform()
  {
    GameState.showAsk("Bạn muốn bỏ đồ thời trang vào rương không ?", new DiscardYesAction(this));
  }
}
