/*
 * Backs out of the game core screen. With a sub-menu open it only closes that. Otherwise it
 * empties the bag and entry lists, drops the selection and labels, and restores the default mode.
 * It then resets the view, refreshes the main screen, and returns paging to offset 0 and page 1.
 */
package app.automation;

import java.util.Vector;

public final class ResetGameTask implements Action
{
  private GameCore gameCore;
  
  ResetGameTask(GameCore gameCore) {
    this.gameCore = gameCore;
  }
  
  public final void perform() {
    // An open sub-menu is only closed here, so the full reset needs a second perform.
    if (this.gameCore.subMenuOpen) {
      this.gameCore.closeSubMenu();
    } else {
      this.gameCore.bagItems.removeAllElements();
      // selectedItems becomes null rather than empty, so it must be assigned again before
      // BuyItemAction or MoveItemAction call its size.
      this.gameCore.selectedItems = null;
      GameCore.currentMode = this.gameCore.defaultMode;
      this.gameCore.resetView();
      GameState.mainScreen.refresh();
      this.gameCore.entries.removeAllElements();
      GameCore.setLabels(this.gameCore, (String[])null);
      GameCore.setLabelList(this.gameCore, (Vector)null);
      this.gameCore.selectedEntry = null;
      GameCore.selectedName = null;
      this.gameCore.scrollOffset = 0;
      // Paging restarts at page 1, while the scroll offset restarts at 0.
      this.gameCore.page = 1;
      this.gameCore.changed = false;
    }
  }
}
