/*
 * Requests info on the chosen object: type 0 with the item id for equipment, type 2 with the
 * template id for anything else.
 */
package app.shop;

import java.util.Vector;

public final class SellOrInspectAction implements Action {
    private final Vector items;
    private final int index;
    private final Object target;

    SellOrInspectAction(ShopPanel panel, Vector items, int index, Object target) {
        this.items = items;
        this.index = index;
        this.target = target;
    }

    public final void perform() {
        // The type test reads the list entry while the cast uses target, so both must be the same
        // kind of object.
        if (this.items.elementAt(this.index) instanceof EquipSlot) {
            kimle.getInstance().requestInfo(((EquipSlot)this.target).itemId, 0, 0);
        } else {
            kimle.getInstance().requestInfo(((SkillItem)this.target).templateId, 2, 0);
        }

    }
}
