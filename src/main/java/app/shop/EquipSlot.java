package app.shop;

import java.util.Vector;

/**
 * One item of the bag: its own id, its template and how many it holds.
 */
public class EquipSlot {

	public int itemId;

	public int templateId;

	public int count;

	/**
	 * A copy of the bag, so a loop over it is not disturbed when the server changes the bag.
	 */
	public static Vector listAll() {
		Vector all = new Vector();
		for (int i = 0; i < Character.items.size(); i++) {
			all.addElement(Character.items.elementAt(i));
		}
		return all;
	}
}
