/**
 * In quick mode sets the shop screen delay to 5, then refreshes the screen when pending items
 * exist and either its mode is 1 or its tab is 6.
 */
public final class PendingCheckAction implements Action {
	private ShopPanel owner;

	PendingCheckAction(ShopPanel owner) {
		this.owner = owner;
	}

	public final void perform() {
		if (GameState.quickMode) {
			this.owner.screen.delay = 5;
		}

		if (ShopScreen.pendingItems.size() > 0 && this.owner.screen.mode == 1 && this.owner.screen.tab != 6) {
			this.owner.screen.refresh();
		} else {
			if (ShopScreen.pendingItems.size() > 0 && this.owner.screen.tab == 6) {
				this.owner.screen.refresh();
			}

		}
	}
}
