/*
 * Returns to the list's previous screen, then empties the list and clears its title and account,
 * so it opens blank next time.
 */
package app.shop;

public final class ResetListAction implements GameAction {

	private ItemList owner;

	public final void perform() {
		ItemList.getPrevious(this.owner).show();
		this.owner.items.removeAllElements();
		ItemList.setTitle(this.owner, null);
		ItemList.setAccount(this.owner, null);
	}

	ResetListAction(ItemList list) {
		this.owner = list;
	}
}
