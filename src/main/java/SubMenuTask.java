import java.util.Vector;

public class SubMenuTask implements Action
{

	public SubMenuTask(int menuMode)
	{
		mode = menuMode;
	}

	@Override
	public void perform()
	{
		// Only mode 1 shows a menu; every other mode does nothing.
		switch (mode)
		{
		case 1:
			showSubMenu();
			break;
		}

	}

	public void showSubMenu()
	{
		@SuppressWarnings("rawtypes")
		Vector items;
		(items = new Vector()).addElement(new MenuItem(ToolsMenu.label(), new ToolsMenu()));
		items.addElement(new MenuItem(kim_up_auto.label(), new kim_up_auto()));
		items.addElement(new MenuItem(SettingsMenu.label(), new SettingsMenu()));
		items.addElement(new MenuItem(UtilityMenu.label(), new UtilityMenu())); 
		items.addElement(new MenuItem(ExtrasMenu.label(), new ExtrasMenu()));
		items.addElement(new MenuItem(InfoMenu.label(), new InfoMenu()));
		GameState.menu.show(items, 3);
	}

	public int mode;
}
