/*
 * Closes a bag pick menu by running the right-hand command of the shop screen that opened it, then
 * closing the dialog.
 */
package app.shop;

public final class CloseAction implements GameAction {

	private BagPickList menu;

	public final void perform() {
		this.menu.opener.screen.rightCmd.action.perform();
		Game.closeDialog();
	}

	CloseAction(BagPickList menu) {
		this.menu = menu;
	}
}
