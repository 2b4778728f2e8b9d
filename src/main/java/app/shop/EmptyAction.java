package app.shop;

public final class EmptyAction implements GameAction {

	/**
	 * Does nothing; the ShopScreen argument is not kept.
	 */
	EmptyAction(ShopScreen screen) {
	}

	public final void perform() {
	}
}
