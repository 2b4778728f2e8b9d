/*
 * Confirms buying the viewed product. If money covers its price, it deducts the price locally,
 * sends one of two requests depending on whether the active tab id is 21, and closes the dialog.
 */
package app.shop;

public final class BuyProductAction implements Action {
    private ProductView product;

    BuyProductAction(ProductView product) {
        this.product = product;
    }

    public final void perform() {
        if (GameState.player.money < this.product.item.price) {
            GameState.showMessage("Không đủ tiền");
        } else {
            // Money is reduced here on the client, before either request is sent.
            GameState.player.money -= this.product.item.price;
            if (ShopPanel.tabIds[ShopPanel.tabIndex] == 21) {
                kimle.getInstance().sendShopRequest(1);
            } else {
                kimle.getInstance().sendBuyRequest(1);
            }

            GameState.closeDialog();
        }
    }
}
