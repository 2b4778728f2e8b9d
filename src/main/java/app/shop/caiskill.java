package app.shop;

public class caiskill
  extends Thread
  implements Action
{
  public static int state;

  static
  {
    Static.regClass(38);
    cinitclone();
  }
  
  @Override
  public final void perform()
  {
    start();
  }
  
  @Override
  public final void run()
  {
    try
    {
      // the skill combo depends on the character class
      int b = GameState.player.classId;
      if (b == 0)
      {
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(3);
        kimle.getInstance().useSkill(6);
        GameState.canvas.keyPressed(48);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(3);
        kimle.getInstance().useSkill(6);
        Game.scene.autoAttack(true);
      }
      if ((b == 0) || (b == 1) || (b == 3) || (b == 4))
      {
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(3);
        kimle.getInstance().useSkill(6);
        GameState.canvas.keyPressed(48);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(4);
        kimle.getInstance().useSkill(3);
        kimle.getInstance().useSkill(6);
        Game.scene.autoAttack(true);
      }
      if (b == 2)
      {
        kimle.getInstance().useSkill(7);
        kimle.getInstance().useSkill(7);
        kimle.getInstance().useSkill(7);
        kimle.getInstance().useSkill(3);
        kimle.getInstance().useSkill(6);
        GameState.canvas.keyPressed(48);
        kimle.getInstance().useSkill(7);
        kimle.getInstance().useSkill(7);
        kimle.getInstance().useSkill(7);
        kimle.getInstance().useSkill(3);
        kimle.getInstance().useSkill(6);
        Game.scene.autoAttack(true);
      }
    }
    catch (Exception e) {}
  }

  public static void cinitclone()
  {
    state = 0;
  }

  public static void clears()
  {
    state = 0;
  }
}
