package app.shop;

/**
 * What the server tells of one stat code: its label, its kind and how its value shows (type 2 in
 * tenths).
 */
public final class ItemDef {

	public String label;

	/**
	 * Stored as the server sends it; nothing here checks kind.
	 */
	public byte kind;

	public byte type;
}
