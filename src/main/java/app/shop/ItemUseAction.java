/*
 * Same request as ItemSlotAction, but for an ActionBar entry: its charId, action 0, the slot index
 * as a byte, and zero.
 */
package app.shop;

public final class ItemUseAction implements Action {
    private final ActionBar item;
    private final int slotIndex;

    ItemUseAction(ShopPanel panel, ActionBar item, int slotIndex) {
        this.item = item;
        this.slotIndex = slotIndex;
    }

    public final void perform() {
        kimle.getInstance().sendAction(this.item.charId, (byte)0, (byte)this.slotIndex, (short)0);
    }
}
