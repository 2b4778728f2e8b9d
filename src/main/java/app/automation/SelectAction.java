/*
 * Action that runs the action of the entry at selectedIndex; an index outside entries makes
 * elementAt throw.
 */
package app.automation;

public final class SelectAction implements Action {
	private ItemList owner;

	SelectAction(ItemList list) {
		this.owner = list;
	}

	public final void perform() {
		((MenuItem) this.owner.entries
				.elementAt(this.owner.selectedIndex)).action.perform();
	}
}
