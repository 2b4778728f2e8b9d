/**
 * Action that passes its hero to the static Hero.load.
 */
public final class HeroLoadTask implements Action {
    private Hero hero;

    HeroLoadTask(Hero hero) {
        this.hero = hero;
    }

    public final void perform() {
        Hero.load(hero);
    }
}
