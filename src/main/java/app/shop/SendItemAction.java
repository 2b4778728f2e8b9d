/*
 * Closes the dialog, then sends the item id, quantity and text through kimle with a final argument
 * of 1. The menu argument is not kept.
 */
package app.shop;

public final class SendItemAction implements GameAction {

	private final int itemId;

	private final String text;

	private final byte quantity;

	public final void perform() {
		Game.closeDialog();
		kimle.getInstance().sendItemText(this.itemId, this.quantity, this.text, 1);
	}

	SendItemAction(ServerMenu menu, int itemId, byte quantity, String text) {
		this.itemId = itemId;
		this.quantity = quantity;
		this.text = text;
	}
}
