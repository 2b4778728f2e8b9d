/**
 * Builds a confirmation prompt around the static GameCore.itemName and attaches yes and no actions
 * that hold this action.
 */
public final class ConfirmItemAction
  implements Action
{
  /**
   * ConfirmItemYesAction reads the slot index and the selected item id through this field.
   */
  final GameCore game;

  ConfirmItemAction(GameCore game)
  {
    this.game = game;
  }

  public final void perform()
  {
    GameState.showConfirm(new StringBuffer("Bạn có muốn ").append(GameCore.itemName).append(" vật phẩm này không ?").toString(), new ConfirmItemYesAction(this), new ConfirmItemNoAction(this));
  }
}
