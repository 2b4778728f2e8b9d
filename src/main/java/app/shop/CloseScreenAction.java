/*
 * Sends command 0 with no payload through kimle, then closes the dialog; the screen argument is
 * ignored.
 */
package app.shop;

public final class CloseScreenAction implements Action {

	CloseScreenAction(GameCanvas screen) {
	}

	public final void perform() {
		kimle.getInstance().sendCommand(0, null);
		GameState.closeDialog();
	}
}
