/*
 * Holds the speed setting giay, in the milliseconds the prompt shows, and giay1 as its text.
 * perform hides the shop panel. In mode 1 it also opens the input dialog with tocdo_2 as the
 * submit action. Whatever the mode, it then makes the input dialog current.
 */
package app.automation;

public final class tocdo_1 implements Action
{
  private int mode;
  public static long giay;
  public static String giay1;

  static
  {
    Static.regClass(147);
    cinitclone();
  }

  tocdo_1()
  {
  }

  public tocdo_1(int mode)
  {
    this.mode = mode;
  }

  /**
   * Call after each change to giay so the prompt text matches.
   */
  public static void capnhat() {
    giay1 = String.valueOf(giay);
  }

  @Override
  public final void perform() {
    ShopPanel.getInstance().hide();
    switch (this.mode) {
    case 1:
      GameState.inputDialog.open("SPEED: " + giay1 + "ms", new tocdo_2(), 1, 10, true);
    }

    GameState.currentDialog = GameState.inputDialog;
  }

  public static void cinitclone() {
    // Starts at 32; the text copy must be kept in step by hand.
    giay = 32L;
    giay1 = "32";
  }

  public static void clears() {
    giay = 0L;
    giay1 = null;
  }
}
