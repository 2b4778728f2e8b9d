/*
 * Info entry of the shop item menu: it opens the info view only when items are selected and the
 * shop type and stage allow it.
 */
package app.shop;

public final class PendingCheckAction implements GameAction {

	private OpenMenuAction owner;

	public final void perform() {
		if (Game.restrictedMode) {
			// In restricted mode the screen's subState becomes 5 before the checks below, whether
			// or not info is shown.
			this.owner.screen.subState = 5;
		}
		// Type 6 shops need only a selection; other types also need stage 1.
		if (ShopScreen.selectedItems.size() > 0 && this.owner.screen.stage == 1 && this.owner.screen.shopType != 6) {
			this.owner.screen.showInfo();
		} else if (ShopScreen.selectedItems.size() > 0 && this.owner.screen.shopType == 6) {
			this.owner.screen.showInfo();
		}
	}

	PendingCheckAction(OpenMenuAction openMenuAction) {
		this.owner = openMenuAction;
	}
}
