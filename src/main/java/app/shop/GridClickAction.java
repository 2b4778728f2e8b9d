/*
 * Handles a click on the shop panel's selected grid cell by finding the object under it and
 * opening its view at the cell's screen position. Cells in the first three columns read the
 * equipped list and then the action-bar slots. Later columns read either Character.items or the
 * panel's own items. Equipment goes through ShopPanel.showItem and other slots through showSlot.
 */
package app.shop;

import java.util.Vector;

public final class GridClickAction implements Action {
    private ShopPanel panel;

    GridClickAction(ShopPanel panel) {
        this.panel = panel;
    }

    public final void perform() {
        // The row is weighted by 3, not by the column count. With 4 columns, selected index 7 is
        // row 1, column 3, which gives index 6 and later reads source entry 3.
        int index = this.panel.selectedIndex / this.panel.columns * 3 + this.panel.selectedIndex % this.panel.columns;
        if (this.panel.selectedIndex % this.panel.columns < 3) {
            // Indices past the equipped list fall through to the action-bar slots, offset by the
            // equipped count; past both lists, nothing happens.
            if (index < Character.equipped.size()) {
                EquipSlot equip;
                // A null equipped entry shows nothing.
                if ((equip = (EquipSlot)Character.equipped.elementAt(index)) != null) {
                    // Cell x is the column times cellWidth; cell y is the row times cellHeight
                    // minus the shared scroll offset.
                    ShopPanel.showItem(this.panel, equip, this.panel.viewMode, this.panel.selectedIndex % this.panel.columns * this.panel.cellWidth, this.panel.selectedIndex / this.panel.columns * this.panel.cellHeight - ShopPanel.scrollY);
                }
            } else if (index < Character.equipped.size() + ActionBar.slots.size()) {
                ItemSlot slot = (ItemSlot)ActionBar.slots.elementAt(index - Character.equipped.size());
                this.panel.showSlot(slot.item, this.panel.selectedIndex % this.panel.columns * this.panel.cellWidth, this.panel.selectedIndex / this.panel.columns * this.panel.cellHeight - ShopPanel.scrollY);
            }
        } else {
            Vector source;
            // Tab id 22 reads Character.items. Other tabs read the panel's own items.
            if (ShopPanel.tabIds[ShopPanel.tabIndex] == 22) {
                source = Character.items;
            } else {
                source = this.panel.items;
            }

            // Indices 0 to 2 belong to the left block, so source entries start at index 3; cells
            // beyond the source size are ignored.
            if (index - 3 < source.size()) {
                if (source.elementAt(index - 3) instanceof EquipSlot) {
                    EquipSlot equip = (EquipSlot)source.elementAt(index - 3);
                    ShopPanel.showItem(this.panel, equip, this.panel.viewMode, this.panel.selectedIndex % this.panel.columns * this.panel.cellWidth, this.panel.selectedIndex / this.panel.columns * this.panel.cellHeight - ShopPanel.scrollY);
                } else {
                    this.panel.showSlot((Slot)source.elementAt(index - 3), this.panel.selectedIndex % this.panel.columns * this.panel.cellWidth, this.panel.selectedIndex / this.panel.columns * this.panel.cellHeight - ShopPanel.scrollY);
                }
            }
        }
    }
}
