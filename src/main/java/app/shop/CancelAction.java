/*
 * Dismisses the current dialog by clearing GameState.currentDialog; the constructor argument is
 * ignored.
 */
package app.shop;

public final class CancelAction implements Action
{
	CancelAction(ConfirmDialogAction confirm) {}

	public final void perform() {
		GameState.currentDialog = null;
	}
}
