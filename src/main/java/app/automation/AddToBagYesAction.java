/*
 * Yes handler for the chest question: moves fashion items to the chest with argument 1, closes the
 * dialog, then refreshes the main screen.
 */
package app.automation;

public final class AddToBagYesAction implements Action
{
  AddToBagYesAction(ConfirmAddToBagAction parent) {}
  
  public final void perform()
  {
    kimle.getInstance().moveFashionToChest((byte)1);
    GameState.closeDialog();
    GameState.mainScreen.refresh();
  }
}
