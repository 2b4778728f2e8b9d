/*
 * Cancels a product dialog by clearing the current dialog reference; the given view is ignored.
 */
package app.shop;

public final class CancelProductAction implements Action {

	CancelProductAction(ProductView view) {
	}

	public final void perform() {
		GameState.currentDialog = null;
	}
}
