/*
 * If the game is busy, only finishBusy runs. Otherwise inventory and entries are emptied, and
 * selected items, lines, list and both cached objects are dropped. The mode returns to
 * defaultMode, and startIndex, amount and active are reset to 0, 1 and false.
 */
package app.shop;

public final class ResetAction implements Action
{
	private GameCore game;

	ResetAction(GameCore game) {
		this.game = game;
	}

	public final void perform() {
		if (game.busy)
			game.finishBusy();
		else {
			game.inventoryItems.removeAllElements();
			game.selectedItems = null;
			GameCore.currentMode = game.defaultMode;
			game.refresh();
			GameState.world.update();
			game.entries.removeAllElements();
			GameCore.setLines(game, null);
			GameCore.setList(game, null);
			game.selectedObject = null;
			GameCore.cachedObject = null;
			game.startIndex = 0;
			game.amount = 1;
			game.active = false;
		}
	}
}
