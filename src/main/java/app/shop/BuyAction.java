/*
 * Buy command for the shop screen: it needs an equipment selected in ShopScreen, then sends a
 * single request for that item id and marks the screen as waiting.
 */
package app.shop;

public final class BuyAction implements GameAction {

	private ShopScreen screen;

	public final void perform() {
		if (ShopScreen.selectedEquip == null) {
			Game.showMessage("Bạn chưa bỏ trang bị vào");
			return;
		}
		// The waiting flag blocks repeat requests while one is still pending; each later press
		// does nothing until something clears it.
		if (!this.screen.waiting) {
			kimle.getInstance().sendRequest(ShopScreen.selectedEquip.itemId, 4, 0, 0);
			this.screen.waiting = true;
			Game.showMessage("Xin chờ");
		}
	}

	BuyAction(ShopScreen screen) {
		this.screen = screen;
	}
}
