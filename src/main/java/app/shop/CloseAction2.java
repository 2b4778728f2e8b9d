package app.shop;

/**
 * The OK of a message box: closes the current dialog.
 */
public final class CloseAction2 implements Action {

	public void perform() {
		GameState.closeDialog();
	}
}
