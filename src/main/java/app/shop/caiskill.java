package app.shop;

/**
 * Runs the combo on its own thread so that perform returns at once to the caller.
 */
public class caiskill
  extends Thread
  implements Action
{
  /**
   * Only cinitclone and clears set state, and both set it to 0.
   */
  public static int state;

  static
  {
    Static.regClass(38);
    cinitclone();
  }
  
  @Override
  public final void perform()
  {
    // A Thread can be started once; a second perform on the same instance throws
    // IllegalThreadStateException.
    start();
  }
  
  @Override
  public final void run()
  {
    // Any exception ends the thread quietly and skips every step after the one that threw.
    try
    {
      GameState.screen.prepare();
      // the skill combo depends on the character class
      byte charClass = GameState.screen.player.charClass;
      // charClass is read once, so the three tests see the same value; a class outside 0 to 4 runs
      // no combo.
      if (charClass == 0)
      {
        // Each combo is three skills, two slots, the 0 key, the same five again, then one
        // AutoControl step.
        SkillBar.slots[GameScreen.skillPage][0].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][1].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][2].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][3].useSlot(3);
        SkillBar.slots[GameScreen.skillPage][4].useSlot(6);
        GameState.canvas.keyPressed(GameCanvas.KEY_NUM0);
        SkillBar.slots[GameScreen.skillPage][0].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][1].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][2].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][3].useSlot(3);
        SkillBar.slots[GameScreen.skillPage][4].useSlot(6);
        AutoControl.step();
      }
      if ((charClass == 1) || (charClass == 3) || (charClass == 4))
      {
        SkillBar.slots[GameScreen.skillPage][0].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][1].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][2].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][3].useSlot(3);
        SkillBar.slots[GameScreen.skillPage][4].useSlot(6);
        GameState.canvas.keyPressed(GameCanvas.KEY_NUM0);
        SkillBar.slots[GameScreen.skillPage][0].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][1].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][2].useSkill(4, true);
        SkillBar.slots[GameScreen.skillPage][3].useSlot(3);
        SkillBar.slots[GameScreen.skillPage][4].useSlot(6);
        AutoControl.step();
      }
      if (charClass == 2)
      {
        // Same sequence as the other classes, with 7 in place of 4 for the three skills.
        SkillBar.slots[GameScreen.skillPage][0].useSkill(7, true);
        SkillBar.slots[GameScreen.skillPage][1].useSkill(7, true);
        SkillBar.slots[GameScreen.skillPage][2].useSkill(7, true);
        SkillBar.slots[GameScreen.skillPage][3].useSlot(3);
        SkillBar.slots[GameScreen.skillPage][4].useSlot(6);
        GameState.canvas.keyPressed(GameCanvas.KEY_NUM0);
        SkillBar.slots[GameScreen.skillPage][0].useSkill(7, true);
        SkillBar.slots[GameScreen.skillPage][1].useSkill(7, true);
        SkillBar.slots[GameScreen.skillPage][2].useSkill(7, true);
        SkillBar.slots[GameScreen.skillPage][3].useSlot(3);
        SkillBar.slots[GameScreen.skillPage][4].useSlot(6);
        AutoControl.step();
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
