/*
 * Selects the panel's highlighted skill, passing the stored flag, but only if that skill's level
 * is above zero; otherwise it shows a not-learned message.
 */
package app.shop;

public final class SkillLearnAction implements Action {
    private ShopPanel panel;
    private final boolean toggleFlag;

    SkillLearnAction(ShopPanel panel, boolean toggleFlag) {
        this.panel = panel;
        this.toggleFlag = toggleFlag;
    }

    public final void perform() {
        if (Character.skillLevels[this.panel.selectedIndex] > 0) {
            this.panel.selectSkill(this.panel.selectedIndex, this.toggleFlag);
        } else {
            GameState.showMessage("Chưa học kỹ năng này");
        }
    }
}
