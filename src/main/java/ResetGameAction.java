/*
 * While the game is busy, cancels its work in progress and clears no other state. Otherwise it
 * returns to the main screen and clears the lists, the selection, the target and the cursor.
 */
import java.util.Vector;

public final class ResetGameAction
  implements Action
{
  private GameCore game;

  ResetGameAction(GameCore game)
  {
    this.game = game;
  }

  public final void perform()
  {
    if (game.busy)
    {
      game.cancelAll();
      return;
    }
    game.bagItems.removeAllElements();
    // slotItems is set to null rather than emptied, so it must be created again before anything
    // calls size() on it.
    game.slotItems = null;
    GameCore.screen = game.mainScreen;
    game.closeMenu();
    GameState.player.reset();
    game.pending.removeAllElements();
    GameCore.setItems(game, (String[])null);
    GameCore.setOrder(game, (Vector)null);
    game.selectedItem = null;
    GameCore.target = null;
    game.cursor = 0;
    game.page = 1;
    game.locked = false;
  }
}
