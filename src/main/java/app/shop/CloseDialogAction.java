package app.shop;

/**
 * The OK of a message box: closes the current dialog.
 */
public final class CloseDialogAction implements Action {

	public void perform() {
		// Nothing is sent; only the dialog on screen is closed.
		GameState.closeDialog();
	}
}
