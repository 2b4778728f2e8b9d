/*
 * Tries nine times in a row to spend a skill point on the panel's selected skill. Each attempt
 * checks the player's point count, then the required level for the skill's current level. It then
 * either shows a warning or sends an upgrade request followed by a wait notice.
 */
package app.shop;

public final class SkillPointAction implements Action {
    private ShopPanel panel;

    SkillPointAction(ShopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void perform() {
        this.addSkillPoint();
        this.addSkillPoint();
        this.addSkillPoint();
        this.addSkillPoint();
        this.addSkillPoint();
        this.addSkillPoint();
        this.addSkillPoint();
        this.addSkillPoint();
        this.addSkillPoint();
    }

    public final void addSkillPoint() {
        if (GameState.player.skillPoints == 0) {
            GameState.showMessage("Đã hết điểm kỹ năng để cộng. Xin đánh lên level để có điểm kỹ năng.");
        } else if (GameState.player.level < Labels.requiredLevel(this.panel.selectedIndex, Character.skillLevels[this.panel.selectedIndex])) {
            GameState.showMessage("Chưa đủ cấp độ để cộng. Xin đánh lên level yêu cầu để có thể cộng.");
        } else {
            kimle.getInstance().upgradeSkill(this.panel.selectedIndex);
            GameState.showInfo("Xin chờ..", true);
        }
    }
}
