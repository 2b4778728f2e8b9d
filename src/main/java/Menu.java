/*
 * Builds and shows the main feature menu: eight entries, each pairing a label with the action run
 * when chosen. Toggle labels come from each action's status method at build time, so the menu must
 * be rebuilt to show a changed state.
 */
import java.util.Vector;

public class Menu {
    public static boolean menuOpen;

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void buildMenu() {
        Vector<MenuItem> entries = new Vector<>();

        entries.addElement(new MenuItem("Xa Phu", new ShowListAction(GameState.world)));
        entries.addElement(new MenuItem(kim_up_auto.getStatus(), new kim_up_auto()));
        entries.addElement(new MenuItem(kim_setup.modeLabel(), new kim_setup()));
        entries.addElement(new MenuItem(kim_up_khoatoado.getStatus(), new kim_up_khoatoado()));
        entries.addElement(new MenuItem(  kim_party.getLabel(), new kim_party()  ));
        entries.addElement(new MenuItem("Danh Sách PT", new RetryAction(3)));
        entries.addElement(new MenuItem("Chức Năng VIP", new RetryAction(4)));
        entries.addElement(new MenuItem("CONFIG", new RetryAction(1)));
        
        GameState.menu.show(entries, 3);
    }

    public static void cinitclone() {
    }

    public static void clears() {
        menuOpen = false;
    }
}
