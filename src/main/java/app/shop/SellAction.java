/*
 * Sell command: sends the item id and price through kimle's sendRequest, then shows a notice. The
 * shop argument is not kept.
 */
package app.shop;

public final class SellAction implements GameAction {

	private final EquipSlot item;

	private final int price;

	public final void perform() {
		// The first request argument is 0 here, while the buy command passes the item id first and
		// 4 second.
		kimle.getInstance().sendRequest(0, this.item.itemId, this.price, 0);
		Game.showMessage("Đã gửi thông tin bán ");
	}

	SellAction(Shop shop, EquipSlot item, int price) {
		this.item = item;
		this.price = price;
	}
}
