package app.shop;

import java.util.Vector;

/**
 * One item of the bag: its own id, its template and how many it holds.
 */
public class EquipSlot {

	public int itemId;

	public int templateId;

	public int count;

	/** The price when it is on sale. */
	public int price;

	/** Whether its detail was asked for (ItemBuyOrUseAction); the reply fills stats. */
	public boolean requested;

	/**
	 * Empty until the detail reply fills it, so the detail is the name alone.
	 */
	public ItemStat[] stats = new ItemStat[0];

	/**
	 * A copy of the bag, so a loop over it is not disturbed when the server changes the bag.
	 */
	public static Vector listAll() {
		Vector all = new Vector();
		// Copies only references: the slots are the same objects as in the bag.
		for (int i = 0; i < Character.items.size(); i++) {
			all.addElement(Character.items.elementAt(i));
		}
		return all;
	}

	/**
	 * The detail: the name, a line for each stat that shows, and with price, the price.
	 */
	public Object getDetail(boolean price) {
		StringBuffer text = new StringBuffer(Assets.getTemplate(this.templateId).name);
		for (int i = 0; i < this.stats.length; i++) {
			// Stats that are not valid get no line.
			if (this.stats[i].isValid()) {
				text.append('\n').append(this.stats[i].describe(0)).append(this.stats[i].formatValue());
			}
		}
		if (price) {
			// Appended last, after all stat lines.
			text.append("\nGiá: ").append(this.price);
		}
		return text.toString();
	}
}
