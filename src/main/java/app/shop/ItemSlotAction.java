/*
 * Sends action 0 for the item's charId with the slot index and a zero short; the slot index is
 * narrowed to a byte, so values above 127 wrap.
 */
package app.shop;

public final class ItemSlotAction implements Action {
    private final NamedObject item;
    private final int slotIndex;

    ItemSlotAction(ShopPanel panel, NamedObject item, int slotIndex) {
        this.item = item;
        this.slotIndex = slotIndex;
    }

    public final void perform() {
        kimle.getInstance().sendAction(this.item.charId, (byte)0, (byte)this.slotIndex, (short)0);
    }
}
