/*
 * Action that empties an ItemList: it snaps the list view's slide position, removes every entry,
 * then clears the list's text and account.
 */
package app.automation;

public final class ClearAction implements Action {
	private ItemList owner;

	ClearAction(ItemList list) {
		this.owner = list;
	}

	public final void perform() {
		ItemList.getView(this.owner).clampScroll();
		this.owner.entries.removeAllElements();
		ItemList.setText(this.owner, null);
		ItemList.setAccount(this.owner, null);
	}
}
