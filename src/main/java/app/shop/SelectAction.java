/*
 * Runs the action of the MenuItem at the list's selected index.
 */
package app.shop;

public final class SelectAction implements GameAction {

	private ItemList owner;

	public final void perform() {
		((MenuItem)this.owner.items.elementAt(this.owner.selected)).action.perform();
	}

	SelectAction(ItemList list) {
		this.owner = list;
	}
}
