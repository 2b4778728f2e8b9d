/*
 * Asks the owning shop screen to refresh itself.
 */
package app.shop;

public final class RefreshAction implements GameAction {

	private ShopScreen owner;

	public final void perform() {
		this.owner.refresh();
	}

	RefreshAction(ShopScreen owner) {
		this.owner = owner;
	}
}
