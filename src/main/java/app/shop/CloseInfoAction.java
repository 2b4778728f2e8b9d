package app.shop;

/**
 * The "Đóng" of InfoDialog: back to the screen under it.
 */
public final class CloseInfoAction implements Action {

	private final InfoDialog dialog;

	CloseInfoAction(InfoDialog dialog) {
		this.dialog = dialog;
	}

	public void perform() {
		// Shows whatever InfoDialog holds as the screen under this dialog.
		InfoDialog.getPreviousScreen(this.dialog).show();
	}
}
