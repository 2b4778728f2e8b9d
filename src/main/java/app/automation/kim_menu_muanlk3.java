/*
 * A menu action whose behaviour depends on the mode given to its constructor. Mode 2 opens a
 * submenu with two entries, each of which is another instance of this class: one with mode 3,
 * which flips kim_menu_muanlk1.autoTick, and one with mode 4, which shows the settings form. Any
 * other mode runs ModHelpers(1) and then sets the menu selection to that mode.
 */
package app.automation;

import java.util.Vector;

public class kim_menu_muanlk3 implements Action {
    public int mode;

    public static int startMode;

    public static int selectedMode;

    static {
        Static.regClass(104);
        cinitclone();
    }

    public static void cinitclone() {
        kim_menu_muanlk3.startMode = 2;
        kim_menu_muanlk3.selectedMode = 0;
    }

    public kim_menu_muanlk3(final int mode) {
        this.mode = mode;
    }

    @Override
    public void perform() {
        // These checks run in order, and the final else catches every mode other than 2, 3 and 4.
        if (this.mode == 2) {
            this.showMenu();
        } else if (this.mode == 3) {
            this.toggleAuto();
        } else if (this.mode == 4) {
            this.openSettings();
        } else {
            final ModHelpers modHelpers = new ModHelpers(
                    1);
            modHelpers.perform();
            GameState.menu.selectedIndex = this.mode;
        }
    }

    public void showMenu() {
        final Vector items = new Vector();
        items.addElement(new MenuItem(
                kim_menu_muanlk1.autoTick ? "Tắt" : "Bật", new kim_menu_muanlk3(3)));
        items.addElement(new MenuItem("Nội dung",
                new kim_menu_muanlk3(4)));
        GameState.menu.openSubMenu(items, 3);
    }

    public void toggleAuto() {
        kim_menu_muanlk1.autoTick = !kim_menu_muanlk1.autoTick;
    }

    public void openSettings() {
        // This uses the single form created when kim_menu_muanlk1 was initialized, so checkbox
        // changes carry over between visits.
        kim_menu_muanlk1.settingsForm.show();
    }

    public static void clears() {
        kim_menu_muanlk3.startMode = 0;
        kim_menu_muanlk3.selectedMode = 0;
    }
}
