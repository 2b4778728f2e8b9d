/**
 * Clears the game's target, closes the menu manager and refreshes the cache.
 */
public final class ClearTargetTask implements Action {
    ClearTargetTask(GameCanvas canvas) {
    }

    public final void perform() {
        GameState.target = null;
        MenuManager.getInstance().close();
        CacheManager.getInstance().refresh();
    }
}
