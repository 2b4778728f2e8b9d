/*
 * Returns one unit of a selected slot to the bag. The selected slot loses a count and is removed
 * at zero, and the first bag slot with the same uid gains one. refreshSelection(-1) is called
 * afterwards.
 */
package app.automation;

public final class MoveItemAction implements Action
{
  private GameCore gameCore;
  private final ItemSlot slot;
  
  MoveItemAction(GameCore gameCore, ItemSlot slot) {
    this.gameCore = gameCore;
    this.slot = slot;
  }
  
  public final void perform() {
    // The count drops before the zero check, so a slot holding 1 leaves the selected list.
    this.slot.count -= 1;
    if (this.slot.count <= 0) {
      this.gameCore.selectedItems.removeElement(this.slot);
    }
    int found = 0;
    for (int index = 0; index < this.gameCore.bagItems.size(); index++) {
      ItemSlot bagSlot;
      if ((bagSlot = (ItemSlot)this.gameCore.bagItems.elementAt(index)).uid == this.slot.uid) {
        bagSlot.count += 1;
        found = 1;
        break;
      }
    }
    if (found == 0) {
      // a new one-count slot of that uid is put into the bag
      ItemSlot newSlot;
      (newSlot = new ItemSlot(this.slot.uid)).count = 1;
      this.gameCore.bagItems.addElement(newSlot);
    }
    this.gameCore.refreshSelection(-1);
  }
}
