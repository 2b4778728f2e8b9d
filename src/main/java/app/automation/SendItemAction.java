/*
 * Action that closes the menu first and then sends the item id, kind and text. The Menu2 argument
 * is not kept.
 */
package app.automation;

public final class SendItemAction implements Action {
	private final int itemId;
	private final byte kind;
	private final String text;

	SendItemAction(Menu2 menu, int itemId, byte kind, String text) {
		this.itemId = itemId;
		this.kind = kind;
		this.text = text;
	}

	public final void perform() {
		GameState.closeMenu();
		kimle.getInstance().sendRequest(this.itemId, this.kind, this.text, 1);

	}
}
