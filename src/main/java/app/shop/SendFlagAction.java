/*
 * Sends flag value 1 for the stored item id through kimle, then closes the dialog.
 */
package app.shop;

public final class SendFlagAction implements GameAction {

	private final short itemId;

	public final void perform() {
		// The ServerMenu argument is not kept.
		kimle.getInstance().sendItemFlag(this.itemId, (byte) 1, false);
		Game.closeDialog();
	}

	SendFlagAction(ServerMenu menu, short itemId) {
		this.itemId = itemId;
	}
}
