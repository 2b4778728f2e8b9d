/*
 * Yes answer to the item confirm: sends the selected index, cast to a byte, and the amount through
 * kimle, then clears the dialog.
 */
package app.automation;

public final class ConfirmYesAction implements Action
{
  private ConfirmItemAction parent;
  
  ConfirmYesAction(ConfirmItemAction parent) {
    this.parent = parent;
  }
  
  public final void perform() {
    kimle.getInstance().sendItemRequest((byte)this.parent.gameCore.selectedIndex, this.parent.gameCore.amount);
    GameState.currentDialog = null;
  }
}
