package app.shop;

/**
 * Puts an item of the bag up for sale: asks its price, then SellAction sends it.
 */
public final class Shop implements Action {

	private final EquipSlot item;

	Shop(EquipSlot item) {
		this.item = item;
	}

	public void perform() {
		// The price is read when the input box's action runs, not when the box opens.
		GameState.inputBox.show("Giá bán", new Action() {
			public void perform() {
				String text = GameState.inputBox.textField.getText();
				// An empty field sends nothing; otherwise the typed text becomes the price
				// SellAction gets.
				if (text.length() > 0) {
					new SellAction(Shop.this, item, Integer.parseInt(text)).perform();
				}
			}
		}, 1, 9, true);
		GameState.currentDialog = GameState.inputBox;
	}
}
