/*
 * Moves one unit of a bag slot into the selected list. Nothing happens once six or more entries
 * are selected, and a non-negative checkMaterials(false) stops the move with a message. Otherwise
 * the bag slot loses one count and is removed at zero, a new slot with the same uid is appended,
 * and the first selected slot with that uid gains one count.
 */
package app.automation;

public final class BuyItemAction implements Action
{
  private GameCore gameCore;
  private final ItemSlot slot;
  
  BuyItemAction(GameCore gameCore, ItemSlot slot) {
    this.gameCore = gameCore;
    this.slot = slot;
  }
  
  public final void perform() {
    if (this.gameCore.selectedItems.size() < 6) {
      if (this.gameCore.checkMaterials(false) >= 0) {
        GameState.showMessage("Nguyên liệu đã đủ số lượng.");
        return;
      }
      // The bag count drops before the zero check, so a slot holding 1 leaves the bag.
      this.slot.count -= 1;
      if (this.slot.count <= 0) {
        this.gameCore.bagItems.removeElement(this.slot);
      }
      ItemSlot addedSlot;
      (addedSlot = new ItemSlot(this.slot.itemId)).uid = this.slot.uid;
      this.gameCore.selectedItems.addElement(addedSlot);
    } else {
      return;
    }
    int found = 0;
    // size is read after the append, so both scans include the slot just added.
    int size = this.gameCore.selectedItems.size();
    for (int index = 0; index < size; index++) {
      ItemSlot matchSlot;
      // The match is the first selected slot with this uid, which may be the slot appended above.
      if ((matchSlot = (ItemSlot)this.gameCore.selectedItems.elementAt(index)).uid == this.slot.uid) {
        matchSlot.count += 1;
        found = 1;
        break;
      }
    }
    // drop slots left without any count
    for (int index = 0; index < size; index++) {
      ItemSlot emptySlot;
      if ((emptySlot = (ItemSlot)this.gameCore.selectedItems.elementAt(index)).count == 0) {
        this.gameCore.selectedItems.removeElement(emptySlot);
      }
    }
    if (found == 0) {
      ItemSlot copySlot = new ItemSlot(this.slot.uid);
      ItemSlot.copyAttributes(this.slot, copySlot);
      copySlot.count = 1;
      this.gameCore.selectedItems.addElement(copySlot);
    }
  }
}
