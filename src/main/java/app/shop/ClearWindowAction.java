/*
 * Closes the current dialog and the menu, then clears the cache manager.
 */
package app.shop;

public final class ClearWindowAction implements Action
{
	ClearWindowAction(GameCanvas canvas) {}

	public final void perform() {
		GameState.currentDialog = null;
		MenuManager.getInstance().close();
		CacheManager.getInstance().clear();
	}
}
