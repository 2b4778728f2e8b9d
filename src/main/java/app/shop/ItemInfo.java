package app.shop;

/**
 * Where an item of a list sits: the list's owner (or null), the item and its index.
 */
public final class ItemInfo {

	public final Object owner;

	public final EquipSlot item;

	public final int index;

	/**
	 * Owner may be null; index is stored without a range check.
	 */
	public ItemInfo(Object owner, EquipSlot item, int index) {
		this.owner = owner;
		this.item = item;
		this.index = index;
	}
}
