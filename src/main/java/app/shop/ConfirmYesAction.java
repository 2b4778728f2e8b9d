/*
 * Sends a craft request with the owner's selected index, narrowed to a byte, and its selected id,
 * then closes the dialog.
 */
package app.shop;

public final class ConfirmYesAction implements Action
{
	private ConfirmDialogAction source;

	ConfirmYesAction(ConfirmDialogAction source) {
		this.source = source;
	}

	public final void perform() {
		kimle.getInstance().craft((byte)source.owner.selectedIndex, source.owner.selectedId);
		GameState.currentDialog = null;
	}
}
