public final class StartGameTask
  implements Action
{
  /**
   * The game argument is ignored; perform uses only shared singletons.
   */
  StartGameTask(GameScreen game) {}
  
  public final void perform()
  {
    kimle.getInstance().sendRequest(6);
    GameState.refresh();
  }
}
