/*
 * Action that asks the server to act on the item in ShopScreen.equipped, or shows a message when
 * no item has been placed.
 */
package app.automation;

public final class EquipAction implements Action {
	private ShopScreen owner;

	EquipAction(ShopScreen screen) {
		this.owner = screen;
	}

	public final void perform() {
		if (ShopScreen.equipped == null) {
			GameState.showMessage("Bạn chưa bỏ trang bị vào");
			return;
		}
		// While the screen is busy no request is sent and no message is shown.
		if (!this.owner.busy) {
			kimle.getInstance().sendRequest(ShopScreen.equipped.itemId, 4, 0, 0);

			GameState.showMessage("Xin chờ");
		}
	}
}
