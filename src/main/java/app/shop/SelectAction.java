package app.shop;

public final class SelectAction implements GameAction {

	private ItemList owner;

	public final void execute() {
		((MenuItem)this.owner.items.elementAt(this.owner.selected)).action.execute();
	}

	SelectAction(ItemList list) {
		this.owner = list;
	}
}
