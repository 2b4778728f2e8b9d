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

	/**
	 * The party list, which CacheManager.clear empties along with the bag.
	 */
	public static Vector partyMembers = new Vector();

	/**
	 * Sixteen skill slots, so an index must be in 0 to 15.
	 */
	public static int[] skillLevels = new int[16];

	// ==== A character on the map, as a skill animates it ====

	public int idX;

	public int idY;

	public int facing;

	public int pose;

	public int poseFrame;

	public int attackTick;

	public int attackType;

	public int damage;

	public int effectId;
}
