/*
 * Action that fills the shared menu manager with a "Bỏ vào" entry backed by a BagScreen2 and,
 * unless info is hidden, an info entry. It then clears GameState.currentMenu.
 */
package app.automation;

import java.util.Vector;

public final class ItemMenuAction implements Action {
	final ShopScreen owner;

	ItemMenuAction(ShopScreen screen) {
		this.owner = screen;
	}

	public final void perform() {
		Vector menuItems;
		(menuItems = new Vector()).addElement(new MenuItem("Bỏ vào",
				new BagScreen2(this)));
		if (!GameState.hideInfo) {
			menuItems.addElement(new MenuItem("Thông tin", new InfoAction(this)));
		}
		GameState.menuManager.setItems(menuItems, 3);
		GameState.currentMenu = null;
	}
}
