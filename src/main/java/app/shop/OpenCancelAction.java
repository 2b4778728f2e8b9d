package app.shop;

/**
 * The "no" of OpenConfirmAction: the question closes.
 */
public final class OpenCancelAction implements Action {

	OpenCancelAction(OpenConfirmAction confirm) {
	}

	public void perform() {
		GameState.closeDialog();
	}
}
