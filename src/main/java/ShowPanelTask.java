public final class ShowPanelTask
  implements Action
{
  private GameScreen game;
  
  ShowPanelTask(GameScreen game)
  {
    this.game = game;
  }
  
  public final void perform()
  {
    // Nothing opens when points is zero or negative.
    if (game.player.points > 0) {
      SaveService.getInstance().open();
    }
  }
}
