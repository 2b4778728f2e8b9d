package app.shop;

import java.util.Vector;

public class OptionMenu
  implements Action
{
  public static int sortOrder;
  public static int chatMode;
  public int option;

  static
  {
    Static.regClass(42);
    cinitclone();
  }

  public static void cinitclone()
  {
    sortOrder = 2;
    chatMode = 0;
  }
  
  public OptionMenu(int option)
  {
    this.option = option;
  }
  
  public void perform()
  {
    if (option == 2)
    {
      showChatMenu();
    }
    else if (option == 3)
    {
      toggleChat();
    }
    else if (option == 4)
    {
      showChatText();
    }
    else
    {
      new Page(1).perform();
      GameState.menu.cursor = option;
    }
  }
  
  public void showChatMenu()
  {
    @SuppressWarnings("rawtypes")
    Vector items = new Vector();
    items.addElement(new MenuItem(RecordStorage.chatOn ? "Tắt" : "Bật", new OptionMenu(3)));
    items.addElement(new MenuItem("Nội dung", new OptionMenu(4)));
    GameState.menu.setItems(items, 3);
  }
  
  public void toggleChat()
  {
    RecordStorage.chatOn = (!RecordStorage.chatOn);
  }
  
  public void showChatText()
  {
    RecordStorage.nickForm.show();
  }

  public static void clears()
  {
    sortOrder = 0;
    chatMode = 0;
  }
}
