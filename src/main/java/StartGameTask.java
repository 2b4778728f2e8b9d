public final class StartGameTask
  implements Action
{
  StartGameTask(GameScreen game) {}
  
  public final void start2()
  {
    kimle.getInstance().sendRequest(6);
    GameState.refresh();
  }
}
