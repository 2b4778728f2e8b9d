package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The upgrade screen of one item. Row 0 is the slot with the item, then the selected material
 * stacks, then the bag's stacks; the centre key moves one unit (AddItemAction, UnequipAction)
 * or takes the item out (ClearSlotAction). The menu key asks to confirm (the request goes to the
 * server), resets, or puts the costumes away. The server's reply shows in lines until a reset
 * (busy).
 */
public final class GameCore extends Account implements Action {

	/** The word of the confirm question. */
	public static String actionName = "nâng cấp";

	public static int currentMode;

	public static Object cachedObject;

	/** Units of material an upgrade takes. */
	static final int NEEDED = 10;

	public int defaultMode;

	public Vector inventoryItems = new Vector();

	public Vector selectedItems = new Vector();

	/** The items taken out of the slot. */
	public Vector returnedItems = new Vector();

	/** The rows, as MenuItems. */
	public Vector entries = new Vector();

	private final EquipSlot[] slots = new EquipSlot[1];

	public int selectedIndex;

	public int selectedId;

	public int startIndex;

	public int amount = 1;

	public boolean busy;

	/** Whether the rows are built; a reset clears it. */
	public boolean active;

	public Object selectedObject;

	private String[] lines;

	private Vector list;

	private Account previous;

	GameCore(EquipSlot item) {
		this.slots[0] = item;
		this.selectedId = item.itemId;
		final Vector menu = new Vector();
		menu.addElement(new MenuItem("Nâng cấp", new ConfirmDialogAction(this)));
		menu.addElement(new MenuItem("Làm lại", new ResetAction(this)));
		menu.addElement(new MenuItem("Cất thời trang", new TrashConfirmAction(this)));
		this.leftCmd = new MenuItem("Menu", new Action() {
			public void perform() {
				GameState.menu.setItems(menu, 0);
			}
		});
		this.centerCmd = new MenuItem("Chọn", new Action() {
			public void perform() {
				// The row under the cursor picks the action. While busy the action does not run,
				// but the rows are still rebuilt.
				Action a = ((MenuItem) entries.elementAt(selectedIndex)).action;
				if (a != null && !busy) {
					a.perform();
				}
				// The rows are rebuilt so the counts shown follow the move.
				updateSelection(-1);
			}
		});
		this.rightCmd = new MenuItem("Đóng", new Action() {
			public void perform() {
				previous.show();
			}
		});
	}

	/**
	 * Opens the screen.
	 */
	public void perform() {
		this.previous = GameState.currentScreen;
		show();
	}

	static EquipSlot[] getSlots(GameCore core) {
		return core.slots;
	}

	static void setLines(GameCore core, String[] lines) {
		core.lines = lines;
	}

	static void setList(GameCore core, Vector list) {
		core.list = list;
	}

	/**
	 * How many units the selection has beyond what an upgrade takes, or -1 while it has fewer.
	 */
	int checkMaterials(boolean all) {
		int units = 0;
		for (int i = 0; i < this.selectedItems.size(); i++) {
			units += ((ItemSlot) this.selectedItems.elementAt(i)).count;
		}
		// Stacks of 4 and 8 give 12 units, so 2 are returned; exactly 10 gives 0, and 9 gives -1.
		return units >= NEEDED ? units - NEEDED : -1;
	}

	void finishBusy() {
		this.busy = false;
		this.lines = null;
		this.list = null;
	}

	/**
	 * Takes the bag's stacks (but the slot's item) when the lists were emptied.
	 */
	void refresh() {
		if (this.selectedItems == null) {
			this.selectedItems = new Vector();
		}
		// n is 0 unless inventoryItems is empty, so the bag is copied only into empty lists.
		for (int i = 0, n = this.inventoryItems.isEmpty() ? Character.items.size() : 0; i < n; i++) {
			EquipSlot e = (EquipSlot) Character.items.elementAt(i);
			// The slot's item is left out by identity, not by itemId.
			if (e != this.slots[0]) {
				// A new ItemSlot takes a copy of the count, so moving units here leaves the bag's
				// stacks unchanged.
				ItemSlot s = new ItemSlot(e.itemId);
				s.count = e.count;
				this.inventoryItems.addElement(s);
			}
		}
		updateSelection(-1);
	}

	/**
	 * Builds the rows again, with the cursor on index (kept at -1).
	 */
	void updateSelection(int index) {
		if (index >= 0) {
			this.selectedIndex = index;
		}
		this.entries.removeAllElements();
		EquipSlot item = this.slots[0];
		// Row 0 always exists, with "-" and no action when the slot is empty. So entries is never
		// empty, and the clamp below stays in range.
		this.entries.addElement(new MenuItem(item == null ? "-" : Assets.getTemplate(item.templateId).name, item == null ? null : new ClearSlotAction(this, item)));
		for (int i = 0; i < this.selectedItems.size(); i++) {
			ItemSlot s = (ItemSlot) this.selectedItems.elementAt(i);
			this.entries.addElement(new MenuItem("+ " + nameOf(s), new UnequipAction(this, s)));
		}
		for (int i = 0; i < this.inventoryItems.size(); i++) {
			ItemSlot s = (ItemSlot) this.inventoryItems.elementAt(i);
			this.entries.addElement(new MenuItem(nameOf(s), new AddItemAction(this, s)));
		}
		// Pulls the cursor back when the rows shrink.
		this.selectedIndex = Math.min(this.selectedIndex, this.entries.size() - 1);
		this.selectedObject = this.entries.elementAt(this.selectedIndex);
	}

	private static String nameOf(ItemSlot s) {
		for (int i = 0; i < Character.items.size(); i++) {
			EquipSlot e = (EquipSlot) Character.items.elementAt(i);
			if (e.itemId == s.itemId) {
				// The name comes from the first bag item with the same itemId; with none, only "x"
				// and the count show.
				return Assets.getTemplate(e.templateId).name + " x" + s.count;
			}
		}
		return "x" + s.count;
	}

	private static int visibleRows() {
		// With height 320 and rowHeight 20: (320 - 24) / 20 - 1 = 13 rows.
		return (GameState.screenHeight - 24) / rowHeight - 1;
	}

	public void update() {
		// The first update after a reset builds the lists and rows again.
		if (!this.active) {
			this.active = true;
			refresh();
		}
		if (GameState.isKeyPressed(2) && this.selectedIndex > 0) {
			this.selectedIndex--;
		} else if (GameState.isKeyPressed(8) && this.selectedIndex < this.entries.size() - 1) {
			this.selectedIndex++;
		}
		// Keeps the cursor inside the window. With 13 visible rows, startIndex 0 and selectedIndex
		// 20, startIndex becomes max(0, 8) = 8.
		this.startIndex = Math.max(Math.min(this.startIndex, this.selectedIndex), this.selectedIndex - visibleRows() + 1);
	}

	public void paint(Graphics g) {
		GameState.drawBackground(g);
		Fonts.title.drawString(g, "Nâng cấp", GameState.centerX, 4, 2);
		int y = 24;
		// While reply lines are set, they replace the rows; the rows draw only when lines is null.
		for (int i = 0; this.lines != null && i < this.lines.length; i++, y += rowHeight) {
			Fonts.normal.drawString(g, this.lines[i], GameState.centerX, y, 2);
		}
		for (int i = this.startIndex; this.lines == null && i < Math.min(this.entries.size(), this.startIndex + visibleRows()); i++, y += rowHeight) {
			if (i == this.selectedIndex) {
				g.setColor(11495168);
				g.fillRect(4, y, GameState.screenWidth - 8, rowHeight);
			}
			Fonts.normal.drawString(g, ((MenuItem) this.entries.elementAt(i)).label, 8, y + 3, 0);
		}
		super.paint(g);
	}
}
