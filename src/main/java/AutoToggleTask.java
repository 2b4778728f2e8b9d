/**
 * Toggles the hero's auto mode, except on maps whose id is 0, 200, 70 or 80, where it only shows a
 * message.
 */
public final class AutoToggleTask implements Action {
    private Hero hero;

    AutoToggleTask(Hero hero) {
        this.hero = hero;
    }
 
    public final void perform() {
        if (Config.mapId == 0 || Config.mapId == 200 || Config.mapId == 70 || Config.mapId == 80) {
            GameState.showMessage("Kh\u00f4ng th\u1ec3 b\u1eadt auto \u1edf \u0111\u00e2y.");
            return;
        }
        Hero.toggleAuto(hero);
    }
}
