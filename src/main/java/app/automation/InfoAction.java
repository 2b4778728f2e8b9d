package app.automation;

public final class InfoAction implements Action {
	private ItemMenuAction owner;

	InfoAction(ItemMenuAction itemMenuAction) {
		this.owner = itemMenuAction;
	}

	public final void perform() {
		// Hidden info switches the owner to mode 5 before the cart check.
		if (GameState.hideInfo) {
			this.owner.owner.mode = 5;
		}

		// Refresh only with a non-empty cart, and only in one of two cases: focus 1 outside state
		// 6, or state 6 itself.
		if ((ShopScreen.cart.size() > 0) && (this.owner.owner.focus == 1)
				&& (this.owner.owner.state != 6)) {
			this.owner.owner.refresh();
		} else if ((ShopScreen.cart.size() > 0)
				&& (this.owner.owner.state == 6)) {
			this.owner.owner.refresh();
		}
	}
}
