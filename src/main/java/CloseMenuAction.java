/**
 * Clears the current screen, calls closeAll on MenuManager and clears the CacheManager cache.
 */
public final class CloseMenuAction
  implements Action
{
  CloseMenuAction(GameCanvas canvas)
  {
  }

  public final void perform()
  {
    GameState.currentScreen = null;
    MenuManager.get().closeAll();
    CacheManager.get().clear();
  }
}
