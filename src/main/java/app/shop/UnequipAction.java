/*
 * Returns one unit of a selected stack to inventory. The selected count drops by one, and the
 * stack leaves selectedItems when it reaches zero. The first inventory slot with the same key
 * gains one; if none matches, a new slot with count 1 is added.
 */
package app.shop;

public final class UnequipAction implements Action
{
	private GameCore owner;
	private final ItemSlot item;

	UnequipAction(GameCore owner, ItemSlot item) {
		this.owner = owner;
		this.item = item;
	}

	public final void perform() {
		item.count--;
		if (item.count <= 0)
			owner.selectedItems.removeElement(item);
		boolean found = false;
		for (int i = 0, sz = owner.inventoryItems.size(); i < sz; i++) {
			ItemSlot slot = (ItemSlot)owner.inventoryItems.elementAt(i);
			if (slot.key == item.key) {
				slot.count++;
				found = true;
				break;
			}
		}
		if (!found) {
			ItemSlot newSlot = new ItemSlot(item.key);
			newSlot.count = 1;
			owner.inventoryItems.addElement(newSlot);
		}
		// Runs on every path, after the counts have changed, so the selection reflects the move.
		owner.updateSelection(-1);
	}
}
