/*
 * Opens the view for an object chosen at a given cell. Equipment goes to ShopPanel.showItem.
 * Anything else is treated as a SkillItem and matched by skill id against the action bar's skills,
 * and the matching skill's detail is shown.
 */
package app.shop;

public final class ItemSelectAction implements Action {
    private ShopPanel panel;
    private final Object target;
    private final int cellX;
    private final int cellY;

    ItemSelectAction(ShopPanel panel, Object target, int cellX, int cellY) {
        this.panel = panel;
        this.target = target;
        this.cellX = cellX;
        this.cellY = cellY;
    }

    public final void perform() {
        if (this.target instanceof EquipSlot) {
            ShopPanel.showItem(this.panel, (EquipSlot)this.target, this.panel.viewMode, this.cellX, this.cellY);
        } else {
            // Only the first matching skill is shown; with no match, nothing is displayed.
            for(int i = 0; i < ActionBar.skills.length; ++i) {
                if (ActionBar.skills[i].skillId == ((SkillItem)this.target).skillId) {
                    ShopPanel.showDetail(this.panel, ShopPanel.skillDetail(this.panel, i), this.cellX, this.cellY);
                    break;
                }
            }
        }

    }
}
