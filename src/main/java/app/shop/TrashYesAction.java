/*
 * Sends a store request with code 1, closes the dialog, and updates the world.
 */
package app.shop;

public final class TrashYesAction implements Action
{
	TrashYesAction(TrashConfirmAction confirm) {}

	public final void perform() {
		kimle.getInstance().requestStore((byte)1);
		GameState.closeDialog();
		GameState.world.update();
	}
}
