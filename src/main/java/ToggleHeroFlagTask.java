/**
 * Flips the static Hero.flag, which is shared by every hero rather than held per instance.
 */
public final class ToggleHeroFlagTask implements Action {
    ToggleHeroFlagTask(Hero hero) {
    }
 
    public final void perform() {
        Hero.flag = !Hero.flag;
    }
}
