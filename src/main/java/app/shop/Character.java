package app.shop;

import java.util.Vector;

/**
 * The local character's bag and party, shared statically.
 */
public class Character {

	/** The bag: EquipSlot entries. */
	public static Vector items = new Vector();

	/** The worn items: EquipSlot entries. */
	public static Vector equipped = new Vector();

	public static Vector partyMembers = new Vector();

	public static int[] skillLevels = new int[16];
}
