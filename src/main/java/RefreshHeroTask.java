/**
 * Refreshes its hero, then resumes the world.
 */
public final class RefreshHeroTask implements Action {
    private Hero hero;

    RefreshHeroTask(Hero hero) {
        this.hero = hero;
    }
 
    public final void perform() {
        this.hero.refresh();
        GameState.world.resume();
    }
}
