/**
 * Closes the menu, resets the active screen, refreshes the cache, calls Config.apply(0, null) and
 * closes the menu manager.
 */
public final class ResetWorldTask implements Action {
    ResetWorldTask(GameCanvas canvas) {
    }

    public final void perform() {
        GameState.closeMenu();
        GameState.activeScreen.reset();
        CacheManager.getInstance().refresh();
        Config.apply(0, null);
        MenuManager.getInstance().close();
    }
}
