/*
 * Action that cycles a static choice through values on each perform, then rebuilds the menu and
 * sets the menu manager's selection to row 5. label shows the current value.
 */
package app.automation;

public class danhlan implements Action {

    static {
        Static.regClass(50);
        cinitclone();
    }

    /**
     * cinitclone starts this at 1 (value "300"), and clears sets it to 0.
     */
    public static int index;

    public static String[] values;

    /**
     * After clears, values is null, so cinitclone must run again before label is called.
     */
    public static String label() {
        return "Tầm Lan: " + values[index];
    }

    @Override
    public void perform() {
        index++;
        if (index >= values.length) {
            index = 0;
        }
        Menu.buildMenu();
        GameState.menuManager.selectedIndex = 5;
    }

    public static void clears() {
        index = 0;
        values = null;
    }

    public static void cinitclone() {
        index = 1;
        values = new String[]{"150", "300", "450", "600"};
    }
}
