package app.automation;

/**
 * On/off notice switch; index 0 selects the first message and 1 the second.
 */
public final class thongbao extends Thread implements Action
{
  public static int index;
  public static String[] messages;

  static
  {
    Static.regClass(146);
    // The same setup can run again through cinitclone after clears.
    cinitclone();
  }

  public static String getText() {
    return "Thông báo: " + messages[index];
  }

  @Override
  public final void perform() {
    // With two messages, each perform flips index between 0 and 1.
    if (++index >= messages.length)
      index = 0;
  }

  public static void showMessage(String text, boolean modal)
  {
    GameState.noticeDialog.modal = modal;
    GameState.noticeDialog.show(text, new MenuItem("OK", new CloseAction2()), null, null);
    // the notice dialog is only brought to front when notices are switched on
    if (index == 0) {
      GameState.currentDialog = GameState.currentDialog;
    } else
      GameState.currentDialog = GameState.noticeDialog;
  }

  public static void cinitclone() {
    index = 0;
    messages = new String[]{"Tắt", "Bật" };
  }

  /**
   * After this, getText and perform need cinitclone first, since messages is null.
   */
  public static void clears() {
    index = 0;
    messages = null;
  }
}
