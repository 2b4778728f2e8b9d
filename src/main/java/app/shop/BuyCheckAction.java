/*
 * Menu action for one map-list entry. It compares that entry's price in the shared SpriteData with
 * the player's money, then either shows a not-enough-money message or asks the parent's screen to
 * purchase, passing the map id as slot.
 */
package app.shop;

public final class BuyCheckAction implements Action {
    private ShowListAction parent;
    private final SpriteData list;
    private final int index;
    private final int slot;

    BuyCheckAction(ShowListAction parent, SpriteData list, int index, int slot) {
        this.parent = parent;
        this.list = list;
        this.index = index;
        this.slot = slot;
    }

    public final void perform() {
        // Equal price and money passes this check, so a purchase may spend the player's last coin.
        if (this.list.prices[this.index] > GameState.player.money) {
            GameState.showMessage("Không còn đủ tiền");
        } else {
            this.parent.screen.purchase(this.slot, this.index);
        }
    }
}
