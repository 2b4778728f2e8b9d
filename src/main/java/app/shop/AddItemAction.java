/*
 * Moves one unit of an inventory stack into the owner's selected list. Nothing happens once six
 * stacks are selected, or when checkMaterials(false) returns zero or more. Otherwise the inventory
 * count drops by one, and the stack leaves inventoryItems when it reaches zero. A slot carrying
 * the key is then appended, and the first selected slot with that key is incremented. Zero-count
 * slots are removed, and a fresh copy with count 1 is appended only when no key matched.
 */
package app.shop;

public final class AddItemAction implements Action
{
	private GameCore owner;
	private final ItemSlot item;

	AddItemAction(GameCore owner, ItemSlot item) {
		this.owner = owner;
		this.item = item;
	}

	public final void perform() {
		// At most 6 selected stacks; once full, nothing is taken or added.
		if (owner.selectedItems.size() < 6) {
			if (owner.checkMaterials(false) >= 0) {
				GameState.showMessage("Nguy\u00ean li\u1ec7u \u0111\u00e3 \u0111\u1ee7 s\u1ed1 l\u01b0\u1ee3ng.");
				return;
			}
			item.count--;
			if (item.count <= 0)
				owner.inventoryItems.removeElement(item);
			ItemSlot slot = new ItemSlot(item.itemId);
			slot.key = item.key;
			owner.selectedItems.addElement(slot);
		} else
			return;
		boolean found = false;
		for (int i = 0, sz = owner.selectedItems.size(); i < sz; i++) {
			ItemSlot slot = (ItemSlot)owner.selectedItems.elementAt(i);
			if (slot.key == item.key) {
				slot.count++;
				found = true;
				break;
			}
		}
		for (int i = 0, sz = owner.selectedItems.size(); i < sz; i++) {
			ItemSlot slot = (ItemSlot)owner.selectedItems.elementAt(i);
			if (slot.count == 0)
				owner.selectedItems.removeElement(slot);
		}
		if (!found) {
			ItemSlot newSlot = new ItemSlot(item.key);
			ItemSlot.copyData(item, newSlot);
			newSlot.count = 1;
			owner.selectedItems.addElement(newSlot);
		}
	}
}
