package app.shop;

public final class EmptyAction implements GameAction {

	/**
	 * Does nothing; the Panel2 argument is not kept.
	 */
	EmptyAction(Panel2 sm) {
	}

	public final void perform() {
	}
}
