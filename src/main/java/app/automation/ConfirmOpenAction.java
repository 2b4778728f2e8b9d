/*
 * Shows an open-item confirm for the menu's item info, with SendItemAction on yes and CancelAction
 * otherwise.
 */
package app.automation;

public final class ConfirmOpenAction implements Action
{
  final TargetMenu menu;
  
  ConfirmOpenAction(TargetMenu menu) {
    this.menu = menu;
  }
  
  public final void perform()
  {
    GameState.showConfirmItem("Bạn có muốn mở không? ", this.menu.itemInfo, new SendItemAction(this), new CancelAction(this));
  }
}
