package app.shop;

/**
 * A stack in a list: key tells stacks apart (the item's id), count how many it holds. On the
 * action bar, item is the key's place.
 */
public final class ItemSlot extends ActionBar {

	public int key;

	public int itemId;

	public int count;

	public Slot item;

	public ItemSlot(int id) {
		this.key = id;
		this.itemId = id;
	}

	/** Puts the skill (or, flag false, another id) on this key of the action bar. */
	public void useSkill(int id, boolean skill) {
		// Item must be set first; its col is sent as the key's place.
		kimle.getInstance().sendAction(id, (byte) 0, (byte) this.item.col, (short) 0);
	}

	/** Puts the id on this key, as useSkill. */
	public void useSlot(int id) {
		useSkill(id, false);
	}

	/**
	 * The item field ends up the same Slot object in both, not a copy.
	 */
	public static void copyData(ItemSlot from, ItemSlot to) {
		to.key = from.key;
		to.itemId = from.itemId;
		to.count = from.count;
		to.charId = from.charId;
		to.item = from.item;
	}
}
