package app.shop;

import java.util.Vector;

/**
 * A page of the mod menu: 1 "CONFIG", 3 "Danh Sách PT", 4 "Chức Năng VIP"; 0 is the main menu.
 * The labels show the state at the time the page opens.
 */
public final class Page implements Action {

	/** One ping object: its thread never ends, so later switches find it alive. */
	private static final KimPing ping = new KimPing();

	private final int page;

	public Page(int page) {
		this.page = page;
	}

	public void perform() {
		Vector items = new Vector();
		if (this.page == 0) {
			Menu.buildMenu();
			return;
		}
		if (this.page == 1) {
			items.addElement(new MenuItem("SPEED: " + tocdo_1.giay1 + "ms", new tocdo_1(1)));
			items.addElement(new MenuItem(thongbao.getLabel(), new thongbao()));
			items.addElement(new MenuItem("Chat", new kim_menu_muanlk3(2)));
			items.addElement(new MenuItem("Chat Nick", new OptionMenu(2)));
			items.addElement(new MenuItem("Chat Spam", new ChatSpammer()));
			items.addElement(new MenuItem("Ping: " + KimPing.options[KimPing.state], ping));
			items.addElement(new MenuItem("Auto Login: " + (kim_autologin.enabled ? "ON" : "OFF"), new kim_autologin()));
			items.addElement(new MenuItem("Tắt Map: " + kim_tatmap.toggleNames[kim_tatmap.toggleIndex], new kim_tatmap()));
			items.addElement(new MenuItem(danhlan.rangeLabel(), new danhlan()));
			items.addElement(new MenuItem("Bảng Auto", new BoardShowAction(Game.autoPlay)));
		} else if (this.page == 3) {
			items.addElement(new MenuItem("Danh Sách PT", new Action() {
				public void perform() {
					new kim_ds_party().show();
				}
			}));
			items.addElement(new MenuItem("Danh Sách ITEM", new Action() {
				public void perform() {
					new kim_menu_macdo().show();
				}
			}));
		} else if (this.page == 4) {
			items.addElement(new MenuItem("Bơm HP" + kim_up_bomhp.getStatus(), new kim_up_bomhp()));
			items.addElement(new MenuItem(kim_up_liaquai.getStatus(), new kim_up_liaquai()));
			items.addElement(new MenuItem(kim_up_anthex2.levelLabel(), new kim_up_anthex2()));
			items.addElement(new MenuItem(kim_up_cds.getStatus(), new kim_up_cds()));
			items.addElement(new MenuItem(kim_up_caythan.getStatus(), new kim_up_caythan()));
			items.addElement(new MenuItem(kim_muanlk.currentLabel(), new kim_muanlk()));
		}
		Game.menu.setItems(items, 3);
	}
}
