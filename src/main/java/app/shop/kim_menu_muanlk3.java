package app.shop;

import java.util.Vector;

public class kim_menu_muanlk3 implements GameAction {
    public static int mode;
    public static int flag;
    public int actionId;

    static {
        Static.regClass(104);
        cinitclone();
    }

    public static void cinitclone() {
        mode = 2;
        flag = 0;
    }

    public kim_menu_muanlk3(int actionId) {
        this.actionId = actionId;
    }

    /**
     * 2 opens the toggle submenu, 3 flips running and 4 opens the material form. Any other id goes
     * through Page(1) and becomes the menu selection.
     */
    public void perform() {
        if (this.actionId == 2) {
            showOptions();
        } else if (this.actionId == 3) {
            toggleFlag();
        } else if (this.actionId == 4) {
            openContent();
        } else {
            new Page(1).perform();
            Game.menu.cursor = this.actionId;
        }
    }

    public void showOptions() {
        Vector menuItems = new Vector();
        // The label names the action the toggle will take: "Tắt" while running, "Bật" while
        // stopped.
        String status = kim_menu_muanlk1.running ? "Tắt" : "Bật";
        menuItems.addElement(new MenuItem(status, new kim_menu_muanlk3(3)));
        menuItems.addElement(new MenuItem("Nội dung", new kim_menu_muanlk3(4)));
        Game.menu.setItems(menuItems, 3);
    }

    public void toggleFlag() {
        // The sender thread reads this flag, so the change applies on its next poll.
        kim_menu_muanlk1.running = !kim_menu_muanlk1.running;
    }

    public void openContent() {
        // materialForm is created in kim_menu_muanlk1's static initializer and is null after its
        // clears().
        kim_menu_muanlk1.materialForm.show();
    }

    public static void clears()
    {
        mode = 0;
        flag = 0;
    }
}
