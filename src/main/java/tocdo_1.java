/**
 * Keeps the game speed in milliseconds as a long and as a string, both 32 by default. capnhat
 * copies giay into giay1, so it must run after giay changes for the prompt to show the new value.
 */
public final class tocdo_1
  implements Action
{
  private int mode;
  public static long giay;
  public static String giay1;
  
  public tocdo_1(int mode)
  {
    this.mode = mode;
  }

  public static void capnhat()
  {
    giay1 = String.valueOf(giay);
  }
  
  @Override
  public final void perform()
  {
    DialogHelper.get().reset();
    switch(mode)
    {
      // Case 1 falls through to default, so the input dialog is filled and then shown; other modes
      // only show it.
      case 1:
        GameState.inputDialog.setInput((new StringBuilder()).append("SPEED: ").append(giay1).append("ms").toString(), new tocdo_2(), 1, 10, true);
      default:
        GameState.currentScreen = GameState.inputDialog;
    }
  }

  static 
  {
	Static.regClass(147);
    cinitclone();
  }
  
  public static void cinitclone()
  {
    giay1 = "32";
    giay = 32L;
  }
  
  public static void clears()
  {
    giay = 0L;
    giay1 = null;
  }
  
  tocdo_1()
  {
  }
}
