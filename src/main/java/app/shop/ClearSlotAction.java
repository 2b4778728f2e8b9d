/*
 * Moves the item in the owner's selected slot into returnedItems, empties that slot, then calls
 * updateSelection(-1).
 */
package app.shop;

public final class ClearSlotAction implements Action
{
	private GameCore owner;
	private final EquipSlot slotItem;

	ClearSlotAction(GameCore owner, EquipSlot slotItem) {
		this.owner = owner;
		this.slotItem = slotItem;
	}

	public final void perform() {
		owner.returnedItems.addElement(slotItem);
		GameCore.getSlots(owner)[owner.selectedIndex] = null;
		owner.updateSelection(-1);
	}
}
