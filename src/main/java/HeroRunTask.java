/**
 * Action that passes its hero to the static Hero.run.
 */
public final class HeroRunTask implements Action {
    private Hero hero;

    HeroRunTask(Hero hero) {
        this.hero = hero;
    }

    public final void perform() {
        Hero.run(hero);
    }
}
