package app.shop;

public final class CloseAction implements GameAction {

	private BagScreen2 menu;

	public final void execute() {
		// The shop screen's close command runs before the dialog closes.
		this.menu.opener.screen.rightCmd.action.execute();
		Game.closeDialog();
	}

	CloseAction(BagScreen2 sm) {
		this.menu = sm;
	}
}
