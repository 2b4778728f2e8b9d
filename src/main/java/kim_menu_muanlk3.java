/*
 * Menu action whose integer code chooses what happens. Code 2 opens a two-entry submenu, 3 flips
 * the auto-chat switch and 4 shows the buy-option form. Any other code runs ModHelpers(1) and
 * stores the code as the menu's selected index.
 */
import java.util.Vector;

public class kim_menu_muanlk3  implements Action
{
	public int code;
	public static int menuCodeBase;
	public static int menuCodeSelected;

	public kim_menu_muanlk3(int code) {
		this.code = code;
	}

	public void perform() {
		if (code == 2) {
			showSubMenu();
		}else if (code == 3){
			toggleAutoRunning();
		}else if (code == 4){
			showBuyMenu();
		} else {
			new ModHelpers(1).perform();
			GameMain.menu.selectedIndex = this.code;
		}
	}

	public void showSubMenu() {
		Vector items = new Vector();
		// The first entry is labelled with what it will do: "Tắt" (turn off) while running, "Bật"
		// (turn on) otherwise.
		items.addElement(new MenuItem( kim_menu_muanlk1.autoRunning ? "Tắt":"Bật", new kim_menu_muanlk3(3)));
		items.addElement(new MenuItem("Nội dung", new kim_menu_muanlk3(4)));
		GameMain.menu.openMenu(items, 3);
	}
	public void toggleAutoRunning() {
		kim_menu_muanlk1.autoRunning = !kim_menu_muanlk1.autoRunning;
	}
	public void showBuyMenu(){
		kim_menu_muanlk1.buyMenu.show();
	}
	static
	{
		Static.regClass(104);
		cinitclone();
	}

	public static void cinitclone() {
		menuCodeBase = 2;

		menuCodeSelected = 0;
	}


	public static void clears() {
		menuCodeBase = 0;
		menuCodeSelected = 0;
    }
}
