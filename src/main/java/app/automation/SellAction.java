/*
 * Action that sends a sell request with the item id and price, then shows a sent message. The Shop
 * argument is not kept.
 */
package app.automation;

public final class SellAction implements Action {
	private final InventoryItem item;
	private final int price;

	SellAction(Shop shop, InventoryItem item, int price) {
		this.item = item;
		this.price = price;
	}

	public final void perform() {
		kimle.getInstance().sendRequest(0, this.item.itemId, this.price, 0);

		GameState.showMessage("Đã gửi thông tin bán ");
	}
}
