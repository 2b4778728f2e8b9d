/*
 * Asks the server to open panel 0, flags the shop panel as pending open, and sets its title; the
 * stored screen is never read.
 */
package app.shop;

public final class SetTitleAction implements Action {

	private GameCanvas screen;

	SetTitleAction(GameCanvas screen) {
		this.screen = screen;
	}

	public final void perform() {
		kimle.getInstance().openPanel(0);
		ShopPanel.pendingOpen = true;
		ShopPanel.getInstance().title = "Khảm";
	}
}
