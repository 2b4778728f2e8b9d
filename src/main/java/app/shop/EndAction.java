package app.shop;

public final class EndAction implements Action
{
	/**
	 * The screen argument is unused; performing only closes the BagHelper panel.
	 */
	EndAction(BagScreen screen) {}

	public final void perform() {
		BagHelper.getInstance().close();
	}
}
