package app.shop;

public final class RefreshAction implements GameAction {

	private Panel2 owner;

	public final void perform() {
		// All work is left to the owner's refresh.
		this.owner.refresh();
	}

	RefreshAction(Panel2 sm) {
		this.owner = sm;
	}
}
