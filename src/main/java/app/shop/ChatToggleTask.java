package app.shop;

public class ChatToggleTask
  implements Action
{
  static Thread thread;

  static
  {
    Static.regClass(41);
    cinitclone();
  }
  
  public void perform()
  {
    ChatSpammer.enabled = (!ChatSpammer.enabled);
    if (ChatSpammer.enabled)
    {
      // Each switch-on starts a new thread. Dropping the reference does not stop the old thread;
      // only enabled does.
      thread = new Thread(new ChatSpammer());
      thread.start();
    }
    else
    {
      thread = null;
    }
    new ChatSpammer().perform();
  }

  public static void cinitclone()
  {
  }

  public static void clears()
  {
    thread = null;
  }
}
