public class ChatToggleTask
  implements Action
{
  static Thread thread;

  static
  {
    Static.regClass(41);
    cinitclone();
  }
  
  public void start2()
  {
    ChatSpammer.enabled = (!ChatSpammer.enabled);
    if (ChatSpammer.enabled)
    {
      thread = new Thread(new ChatSpammer());
      thread.start();
    }
    else
    {
      thread = null;
    }
    new ChatSpammer().start2();
  }

  public static void cinitclone()
  {
  }

  public static void clears()
  {
    thread = null;
  }
}
