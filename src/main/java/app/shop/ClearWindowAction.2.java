package app.shop;

public final class ClearWindowAction implements Action {

	/**
	 * view is ignored. perform only clears the current dialog.
	 */
	ClearWindowAction(ProductView view) {
	}

	public final void perform() {
		GameState.currentDialog = null;
	}
}
