/*
 * Closes the current dialog, then resets the scene manager and clears the cache manager.
 */
package app.automation;

public final class CloseMenuAction implements Action
{
  CloseMenuAction(GameCanvas canvas) {}
  
  public final void perform()
  {
    GameState.currentDialog = null;
    SceneManager.getInstance().reset();
    CacheManager.getInstance().clear();
  }
}
