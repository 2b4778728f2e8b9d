package app.shop;

/**
 * The buy dialog of an item on sale: its detail; "Mua" buys one, "Số lượng" asks how many.
 */
public final class ProductView extends Dialog {

	final EquipSlot item;

	ProductView(final EquipSlot item, String detail) {
		super(Assets.getTemplate(item.templateId).name, detail);
		this.item = item;
		this.leftCmd = new MenuItem("Mua", new BuyProductAction(this));
		this.centerCmd = new MenuItem("Số lượng", new Action() {
			public void perform() {
				GameState.inputBox.show("Số lượng", new NumberInputAction(ShopPanel.getInstance(), item,
						(short) ShopPanel.tabIds[ShopPanel.tabIndex]), 1, 3, true);
				GameState.currentDialog = GameState.inputBox;
			}
		});
		this.rightCmd = new MenuItem("Đóng", new CancelProductAction(this));
	}
}
