/*
 * The first activation marks the item requested and asks the server for it with the player's id.
 * Later activations show the item's detail text near the selected cell.
 */
package app.shop;

public final class ItemBuyOrUseAction implements Action {
    private ShopPanel panel;
    private final EquipSlot item;

    ItemBuyOrUseAction(ShopPanel panel, EquipSlot item) {
        this.panel = panel;
        this.item = item;
    }

    public final void perform() {
        if (!this.item.requested) {
            this.item.requested = true;
            kimle.getInstance().requestItem(this.item.itemId, GameState.player.id);
        } else {
            // The x position uses a fixed 18-pixel column width minus scrollY; the y position is
            // the panel's rowY.
            ShopPanel.showDetail(this.panel, this.item.getDetail(false), this.panel.selectedIndex % this.panel.columns * 18 - ShopPanel.scrollY, this.panel.rowY);
        }
    }
}
