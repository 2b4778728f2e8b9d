package app.shop;

import java.util.Vector;

/**
 * A page of the mod menu: 1 "CONFIG", 3 "Danh Sách PT", 4 "Chức Năng VIP".
 */
public final class Page implements Action {

	private final int page;

	public Page(int page) {
		this.page = page;
	}

	public void perform() {
		Vector items = new Vector();
		Game.menu.setItems(items, 3);
	}
}
