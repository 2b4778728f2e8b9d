package app.shop;

/**
 * A row of an item list: its label, where the item sits, and the item.
 */
public final class ItemEntry {

	public final String label;

	public final ItemInfo info;

	public final EquipSlot item;

	/**
	 * Item is held apart from info.item; nothing here makes them match.
	 */
	public ItemEntry(String label, ItemInfo info, EquipSlot item) {
		this.label = label;
		this.info = info;
		this.item = item;
	}
}
