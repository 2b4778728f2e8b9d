/*
 * Builds a confirm question around GameCore.actionName and shows it with yes and no actions that
 * take this object as their parent.
 */
package app.automation;

public final class ConfirmItemAction implements Action
{
  /**
   * Read by ConfirmYesAction for the selected index and amount.
   */
  final GameCore gameCore;
  
  ConfirmItemAction(GameCore gameCore) {
    this.gameCore = gameCore;
  }
  
  public final void perform()
  {
    GameState.showConfirm(new StringBuffer("Bạn có muốn ").append(GameCore.actionName).append(" vật phẩm này không ?").toString(), new ConfirmYesAction(this), new ConfirmNoAction(this));
  }
}
