/*
 * Reads the shared input box as a non-negative integer and passes it, with the item and level, to
 * the panel's submitQuantity. Empty or negative input is silently ignored; text that does not
 * parse shows a numbers-only message.
 */
package app.shop;

public final class NumberInputAction implements Action {
    private ShopPanel panel;
    private final EquipSlot item;
    private final short level;

    NumberInputAction(ShopPanel panel, EquipSlot item, short level) {
        this.panel = panel;
        this.item = item;
        this.level = level;
    }

    public final void perform() {
        try {
            String text;
            if ((text = GameState.inputBox.textField.getText()).equals("")) {
                return;
            }

            int amount;
            // parseInt throws on non-digit text or on a value beyond int range, and that lands in
            // the catch.
            if ((amount = Integer.parseInt(text)) < 0) {
                return;
            }

            this.panel.submitQuantity(this.item, this.level, amount, true);
        } catch (Exception e) {
            GameState.showMessage("Vui lòng chỉ nhập số.");
        }

    }
}
