import java.util.Vector;

public  class MainMenuTask
  implements Action
{
  
  public MainMenuTask(int menuMode)
  {
    mode = menuMode;
  }
  
  public  void perform()
  {
    // Only modes 1 and 3 do anything; any other mode is silently ignored.
    switch (mode)
    {
    case 1: 
      showMainMenu();
      break;
    case 3: 
      showLogoutMenu();
    }
  }
  
  public  void showMainMenu()
  {
    Vector items;
    (items = new Vector()).addElement(new MenuItem(kim_up_auto.label(), new kim_up_auto()));
    items.addElement(new MenuItem(ToolsMenu.label(), new ToolsMenu()));
    items.addElement(new MenuItem(SettingsMenu.label(), new SettingsMenu()));
    items.addElement(new MenuItem(ExtrasMenu.label(), new ExtrasMenu()));
    items.addElement(new MenuItem(UtilityMenu.label(), new UtilityMenu()));
    items.addElement(new MenuItem(InfoMenu.label(), new InfoMenu()));
    GameState.menu.show(items, 3);
  }
  
  public  void showLogoutMenu()
  {
    Vector items;
    (items = new Vector()).addElement(new MenuItem("Đăng Xuất", new LogoutTask(GameState.canvas))); 
    GameState.menu.show(items, 3);
  }
  
  public int mode;
}
