/*
 * Command with an empty perform, so pressing it does nothing; the screen argument is not used.
 */
package app.shop;

public final class IdleAction implements GameAction {

	public final void perform() {
	}

	IdleAction(ShopScreen screen) {
	}
}
