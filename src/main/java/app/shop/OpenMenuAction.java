/*
 * Builds the item menu for the shop screen. The put-in entry is always there, the info entry only
 * outside restricted mode, and the overlay is cleared.
 */
package app.shop;

import java.util.Vector;

public final class OpenMenuAction implements GameAction {

	final ShopScreen screen;

	public final void perform() {
		Vector v = new Vector();
		v.addElement(new MenuItem("Bỏ vào", new BagPickList(this)));
		if (!Game.restrictedMode) {
			v.addElement(new MenuItem("Thông tin", new PendingCheckAction(this)));
		}
		// The menu is shown with alignment 3, which ScrollList.setItems centers horizontally near
		// the bottom.
		Game.menu.setItems(v, 3);
		Game.overlay = null;
	}

	OpenMenuAction(ShopScreen screen) {
		this.screen = screen;
	}
}
