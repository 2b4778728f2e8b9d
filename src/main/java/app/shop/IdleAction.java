package app.shop;

public final class IdleAction implements GameAction {

	public final void execute() {
	}

	/**
	 * Does nothing; the ShopScreen argument is not kept.
	 */
	IdleAction(ShopScreen sm) {
	}
}
