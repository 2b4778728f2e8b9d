/*
 * Moves an item to the unequipped list, clears the equipped slot at the selected index, then calls
 * refreshSelection(-1).
 */
package app.automation;

public final class UnequipAction implements Action
{
  private GameCore gameCore;
  private final InventoryItem item;
  
  UnequipAction(GameCore gameCore, InventoryItem item) {
    this.gameCore = gameCore;
    this.item = item;
  }
  
  public final void perform() {
    this.gameCore.unequippedItems.addElement(this.item);
    // selectedIndex must lie inside the array returned by getEquipped.
    GameCore.getEquipped(this.gameCore)[this.gameCore.selectedIndex] = null;
    this.gameCore.refreshSelection(-1);
  }
}
