public final class ShowPanelTask
  implements Action
{
  private GameScreen game;
  
  ShowPanelTask(GameScreen game)
  {
    this.game = game;
  }
  
  public final void start2()
  {
    if (game.player.points > 0) {
      SaveService.getInstance().open();
    }
  }
}
