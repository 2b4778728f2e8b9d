/*
 * Builds the main menu, eight items that each pair a label with the action run when the item is
 * chosen, and hands the vector to Game.menu with the value 3.
 */
package app.shop;

import java.util.Vector;

public class Menu {

    public static boolean visible;

    static {
        Static.regClass(2);
        cinitclone();
    }

	public static void buildMenu() {
    	Vector menu = new Vector();

		menu.addElement(new MenuItem("Xa Phu",
            new ShowListAction(GameCanvas.instance)));
        
        // Labels from getStatus, modeLabel and currentLabel are read once, here. A label changes
        // only when buildMenu runs again.
        menu.addElement(new MenuItem(kim_up_auto.getStatus(),
            new kim_up_auto()));

        menu.addElement(new MenuItem(kim_setup.modeLabel(),
            new kim_setup()));
        
        menu.addElement(new MenuItem(kim_up_khoatoado.getStatus(),
            new kim_up_khoatoado()));
        
		menu.addElement(new MenuItem(kim_party.currentLabel(),
            new kim_party()));

		menu.addElement(new MenuItem("Danh Sách PT",
            new Page(3))); 
            
		menu.addElement(new MenuItem("Chức Năng VIP",
            new Page(4))); 
		
		menu.addElement(new MenuItem("CONFIG", new Page(1)));

		Game.menu.setItems(menu, 3); 
    }

    public static void cinitclone() {
    }

    public static void clears() {
        visible = false;
    }
}
