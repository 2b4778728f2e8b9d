package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The character panel, one for the program. viewMode 0 and 1 show a grid of 6 columns: the left
 * three hold the worn items and then the action bar's keys, the right three the tab's list, the
 * bag (tab 22, mode 0) or what the server put in the panel (tab 21, mode 1: on sale). viewMode 2
 * lists the skills.
 */
public final class ShopPanel extends Account implements Action {

	private static ShopPanel instance;

	public static int[] tabIds = { 22, 21 };

	public static int tabIndex;

	public static int scrollY;

	/** Set while the server is asked for a panel; its reply opens this one on its list. */
	public static boolean pendingOpen;

	public String title = "";

	public Vector items = new Vector();

	public int columns = 6;

	public int cellWidth = 18;

	public int cellHeight = 18;

	public int selectedIndex;

	/** The y of the selected row on the screen. */
	public int rowY;

	public int viewMode;

	/** The item on sale on screen (its menu, then ProductView): a buy takes it. */
	EquipSlot product;

	private Account previous;

	public static ShopPanel getInstance() {
		if (instance == null) {
			instance = new ShopPanel();
		}
		return instance;
	}

	/**
	 * Opens the panel on the bag.
	 */
	public void perform() {
		this.title = "Hành trang";
		reset();
		open();
	}

	/**
	 * Opens the panel on a list the server sent (tab 21).
	 */
	public void showList(Vector list) {
		// The Vector itself is kept, so later changes to it show in the panel.
		this.items = list;
		reset();
		// Tab 1 is id 21, so the right side reads this list instead of the bag.
		tabIndex = 1;
		this.viewMode = 1;
		// Cell 3 is the first cell of the right side, which holds the list's first entry.
		this.selectedIndex = 3;
		open();
	}

	/**
	 * Shows the panel over the current screen, which its "Đóng" goes back to; a screen opened
	 * from the panel shows it again without taking its place.
	 */
	private void open() {
		if (GameState.currentScreen != this) {
			this.previous = GameState.currentScreen;
		}
		show();
	}

	public void close() {
		if (GameState.currentScreen == this) {
			this.previous.show();
		}
	}

	public void reset() {
		// Tab 0 is id 22, the bag.
		tabIndex = 0;
		scrollY = 0;
		this.viewMode = 0;
		this.selectedIndex = 0;
		// Switches to the skill list in place and replaces all three commands.
		this.leftCmd = new MenuItem("Kỹ năng", new Action() {
			public void perform() {
				viewMode = 2;
				selectedIndex = 0;
				leftCmd = new MenuItem("Cộng điểm", new SkillPointAction(ShopPanel.this));
				centerCmd = new MenuItem("Chọn", new SkillLearnAction(ShopPanel.this, true));
				rightCmd = new MenuItem("Trở về", new ResetPanelAction(ShopPanel.this));
			}
		});
		this.centerCmd = new MenuItem("Chọn", new GridClickAction(this));
		this.rightCmd = new MenuItem("Đóng", new Action() {
			public void perform() {
				close();
			}
		});
	}

	/**
	 * What cell i of the grid shows, as GridClickAction reads it; null for an empty cell.
	 */
	private Object cellAt(int i) {
		// Each row holds 3 entries a side. Cell 10 (row 1, column 4) gives index 7, the right
		// list's element 4; cell 7 gives the left's element 4.
		int index = i / this.columns * 3 + i % this.columns;
		if (i % this.columns < 3) {
			if (index < Character.equipped.size()) {
				return Character.equipped.elementAt(index);
			}
			// Past the worn items, the left side goes on with the action-bar keys.
			index -= Character.equipped.size();
			return index < ActionBar.slots.size() ? ActionBar.slots.elementAt(index) : null;
		}
		Vector source = tabIds[tabIndex] == 22 ? Character.items : this.items;
		return index - 3 < source.size() ? source.elementAt(index - 3) : null;
	}

	private String nameOf(Object o) {
		if (o instanceof EquipSlot) {
			EquipSlot e = (EquipSlot) o;
			// The count shows only above 1, and the price only in the sale view.
			return Assets.getTemplate(e.templateId).name + (e.count > 1 ? " x" + e.count : "") + (this.viewMode == 1 ? " - " + e.price : "");
		}
		return o instanceof ItemSlot ? "Phím " + (((ItemSlot) o).item.col + 1) + ": " + ((ItemSlot) o).charId : "";
	}

	/**
	 * The cells of the grid: rows of 3 on either side, at least one row.
	 */
	private int cells() {
		// This counts the entries of the longer side: 7 give (7 + 2) / 3 = 3 rows, 18 cells; none
		// still gives one row.
		int rows = Math.max(Character.equipped.size() + ActionBar.slots.size(), (tabIds[tabIndex] == 22 ? Character.items : this.items).size());
		return Math.max(1, (rows + 2) / 3) * this.columns;
	}

	public void update() {
		int count = this.viewMode == 2 ? ActionBar.skills.length : cells();
		int step = this.viewMode == 2 ? 1 : this.columns;
		// Key 2 goes back one step and 8 forward; 4 and 6 move one cell, in the grid only. All
		// stop at the ends.
		if (GameState.isKeyPressed(2) && this.selectedIndex >= step) {
			this.selectedIndex -= step;
		} else if (GameState.isKeyPressed(8) && this.selectedIndex + step < count) {
			this.selectedIndex += step;
		} else if (GameState.isKeyPressed(4) && this.viewMode != 2 && this.selectedIndex > 0) {
			this.selectedIndex--;
		} else if (GameState.isKeyPressed(6) && this.viewMode != 2 && this.selectedIndex + 1 < count) {
			this.selectedIndex++;
		}
		int rowH = this.viewMode == 2 ? rowHeight : this.cellHeight;
		int row = this.selectedIndex / step * rowH;
		// The list area ends 60 px plus rowHeight above the bottom, as paint's clip does; one row
		// less keeps the selected row whole.
		int visible = GameState.screenHeight - 60 - rowHeight - rowH;
		if (row - scrollY > visible) {
			scrollY = row - visible;
		} else if (row < scrollY) {
			scrollY = row;
		}
		// 24 is the list's top; selectSkill places its info item at this y.
		this.rowY = 24 + row - scrollY;
	}

	public void paint(Graphics g) {
		GameState.drawBackground(g);
		Fonts.title.drawString(g, this.title, GameState.centerX, 4, 2);
		g.setClip(0, 24, GameState.screenWidth, GameState.screenHeight - 60 - rowHeight);
		if (this.viewMode == 2) {
			for (int i = 0; i < ActionBar.skills.length; i++) {
				int y = 24 + i * rowHeight - scrollY;
				if (i == this.selectedIndex) {
					g.setColor(11495168);
					g.fillRect(4, y, GameState.screenWidth - 8, rowHeight);
				}
				Fonts.normal.drawString(g, ActionBar.skills[i].name + " - " + Character.skillLevels[i], 8, y + 3, 0);
			}
		} else {
			int left = GameState.centerX - this.cellWidth * this.columns / 2;
			for (int i = 0, n = cells(); i < n; i++) {
				int x = left + i % this.columns * this.cellWidth;
				int y = 24 + i / this.columns * this.cellHeight - scrollY;
				g.setColor(i == this.selectedIndex ? 11495168 : cellAt(i) != null ? 0x607090 : 0x303848);
				g.fillRect(x + 1, y + 1, this.cellWidth - 2, this.cellHeight - 2);
			}
		}
		g.setClip(0, 0, GameState.screenWidth, GameState.screenHeight);
		if (this.viewMode != 2) {
			Object o = cellAt(this.selectedIndex);
			Fonts.normal.drawString(g, o == null ? "" : nameOf(o), GameState.centerX, GameState.screenHeight - 30 - rowHeight, 2);
		}
		Fonts.normal.drawString(g, "Tiền: " + GameState.formatNumber(player.money) + " - Điểm: " + player.skillPoints, GameState.centerX,
				GameState.screenHeight - 15 - rowHeight, 2);
		super.paint(g);
	}

	/**
	 * The menu of a cell's item: TargetMenu, by the view (1: on sale).
	 */
	public static void showItem(ShopPanel panel, EquipSlot item, int mode, int x, int y) {
		GameState.menu.setItems(new TargetMenu(panel, item, mode).entries, 3);
	}

	/**
	 * Moves what an action-bar key holds to another key.
	 */
	public void showSlot(Slot key, int x, int y) {
		Vector v = new Vector();
		for (int i = 0; i < ActionBar.slots.size(); i++) {
			// Every entry moves the slot of key.col, read when the menu is built, to key i,
			// counted from 0.
			v.addElement(new MenuItem("Phím " + (i + 1), new ItemUseAction(this, (ItemSlot) ActionBar.slots.elementAt(key.col), i)));
		}
		GameState.menu.setItems(v, 3);
	}

	/**
	 * A detail text in a dialog; in the sale view, the buy dialog of the product.
	 */
	public static void showDetail(ShopPanel panel, Object detail, int x, int y) {
		// The detail must be a String in both dialogs.
		GameState.currentDialog = panel.viewMode == 1 && panel.product != null ? new ProductView(panel.product, (String) detail)
				: new Dialog("Thông tin", (String) detail);
	}

	public static Object skillDetail(ShopPanel panel, int i) {
		return ActionBar.skills[i].name + "\nCấp: " + Character.skillLevels[i];
	}

	/**
	 * The menu of a skill: its detail, what the server tells of it, and with keys, the action-bar
	 * keys it can go on.
	 */
	public void selectSkill(int i, boolean keys) {
		Vector v = new Vector();
		v.addElement(new MenuItem("Thông tin", new ItemSelectAction(this, ActionBar.skills[i], 0, this.rowY)));
		Vector skills = new Vector();
		for (int k = 0; k < ActionBar.skills.length; k++) {
			skills.addElement(ActionBar.skills[k]);
		}
		v.addElement(new MenuItem("Xem", new SellOrInspectAction(this, skills, i, ActionBar.skills[i])));
		// With keys false, only the first two entries are offered.
		for (int k = 0; keys && k < ActionBar.slots.size(); k++) {
			v.addElement(new MenuItem("Phím " + (k + 1), new ItemSlotAction(this, ActionBar.skills[i], k)));
		}
		GameState.menu.setItems(v, 3);
	}

	/**
	 * Buys n of the product the server shows (ProductView); the tab (level) tells the shop request
	 * (tab 21) from the buy request, as BuyProductAction does, and with take the money goes
	 * down here first as there.
	 */
	public void submitQuantity(EquipSlot item, short level, int n, boolean take) {
		this.product = item;
		if (take) {
			// Widening to long before multiplying keeps price times n from overflowing int: 100000
			// * 30000 = 3,000,000,000.
			player.money -= (long) item.price * n;
		}
		if (level == 21) {
			kimle.getInstance().sendShopRequest(n);
		} else {
			kimle.getInstance().sendBuyRequest(n);
		}
	}
}
