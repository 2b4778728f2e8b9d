/*
 * Action that runs the right command of the screen reached through three owner links from its
 * BagScreen2, then closes the menu.
 */
package app.automation;

public final class CloseAction implements Action {
	private BagScreen2 owner;

	CloseAction(BagScreen2 bagScreen) {
		this.owner = bagScreen;
	}

	public final void perform() {
		this.owner.owner.owner.rightCommand.action.perform();
		GameState.closeMenu();
	}
}
