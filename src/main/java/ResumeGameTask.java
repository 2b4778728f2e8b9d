public final class ResumeGameTask
  implements Action
{
  private GameScreen game;
  
  ResumeGameTask(GameScreen game)
  {
    this.game = game;
  }
  
  public final void perform()
  {
    kimle.getInstance().requestBag();
    // Closed before reopening; the waiting and loading flags clear only afterwards.
    BagHelper.getInstance().close();
    BagHelper.getInstance().open(game.bagData, 0, 0);
    GameScreen.waiting = false;
    GameScreen.loading = false;
  }
}
