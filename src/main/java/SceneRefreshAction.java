/**
 * Refreshes the global player, then resets that player's controller.
 */
public final class SceneRefreshAction implements Action {
	SceneRefreshAction(GameCanvas canvas) {
	}

	public final void perform() {
		GameState.player.refresh();
		GameState.player.controller.reset();
	}
}
