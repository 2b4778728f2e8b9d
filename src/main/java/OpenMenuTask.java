/**
 * Holds the game screen from construction and only delegates to it.
 */
public final class OpenMenuTask
  implements Action
{
  private GameScreen game;
  
  OpenMenuTask(GameScreen game)
  {
    this.game = game;
  }
  
  public final void perform()
  {
    game.showMenu(false);
  }
}
