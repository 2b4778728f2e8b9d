package app.shop;

import java.util.Vector;

/**
 * The menu of one item of the character panel: in the sale view (mode 1) buying it, else what
 * can be done with an item of the bag or a worn one.
 */
public final class TargetMenu {

	public String itemName;

	/** The item's place in the bag. */
	private final int index;

	final Vector entries = new Vector();

	TargetMenu(ShopPanel panel, EquipSlot item, int mode) {
		this.itemName = Assets.getTemplate(item.templateId).name;
		// -1 for an item not in the bag, which is then looked up among the worn ones.
		this.index = Character.items.indexOf(item);
		if (mode == 1) {
			// showDetail reads this to show the buy dialog.
			panel.product = item;
			this.entries.addElement(new MenuItem("Mua", new ItemBuyOrUseAction(panel, item)));
			return;
		}
		Vector list = this.index < 0 ? Character.equipped : Character.items;
		this.entries.addElement(new MenuItem("Thông tin", new ItemBuyOrUseAction(panel, item)));
		this.entries.addElement(new MenuItem("Xem", new SellOrInspectAction(panel, list, list.indexOf(item), item)));
		// Opening, selling and upgrading are offered only for items in the bag.
		if (this.index >= 0) {
			this.entries.addElement(new MenuItem("Mở", new OpenConfirmAction(this)));
			this.entries.addElement(new MenuItem("Bán", new Shop(item)));
			this.entries.addElement(new MenuItem("Nâng cấp", new GameCore(item)));
		}
	}

	static int getSelectedIndex(TargetMenu menu) {
		return menu.index;
	}
}
