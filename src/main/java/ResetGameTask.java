public final class ResetGameTask
  implements Action
{
  private GameScreen game;
  
  ResetGameTask(GameScreen game)
  {
    this.game = game;
  }
  
  public final void perform()
  {
    GameScreen.state = GameScreen.stateReset;
    GameState.screen.needsReload = true;
    game.tabs.select(0);
    // Refresh runs last, after state, reload flag and first tab are set.
    GameState.refresh();
  }
}
