/*
 * Asks whether to put fashion items in the chest; AddToBagYesAction runs on yes.
 */
package app.automation;

public final class ConfirmAddToBagAction implements Action
{
  ConfirmAddToBagAction(GameCore gameCore) {}
  
  public final void perform()
  {
    GameState.showQuestion("Bạn muốn bỏ đồ thời trang vào rương không ?", new AddToBagYesAction(this));
  }
}
