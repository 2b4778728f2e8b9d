/*
 * Action that sends a request for its item code with kind 1, then closes the menu. The Menu2
 * argument is not kept.
 */
package app.automation;

public final class SendAction implements Action {
	private final short itemCode;

	SendAction(Menu2 menu, short itemCode) {
		this.itemCode = itemCode;
	}

	public final void perform() {
		kimle.getInstance().sendRequest(this.itemCode, (byte) 1, false);
		GameState.closeMenu();
	}
}
