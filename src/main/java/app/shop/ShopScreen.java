package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The NPC screen that grinds one item (shop type 5): "Bỏ vào" (OpenMenuAction, BagPickList) puts
 * an item of the bag in, the left key sends it (BuyAction) and the screen waits for the server's
 * reply; the right key (StateAction) leaves.
 */
public final class ShopScreen extends Account implements Action {

	/** The item put in; selectedItems holds it too. */
	public static EquipSlot selectedEquip;

	public static Vector selectedItems = new Vector();

	/** The bag as it was when the screen opened: what "Bỏ vào" lists. */
	public static Vector items = new Vector();

	public int shopType = 5;

	public int stage;

	public int subState;

	public boolean waiting;

	/** While the bag's list is open over the screen. */
	public boolean editing;

	public TextInput inputBox = new TextInput();

	public String[] inputLines = { "" };

	public Account previous;

	public MenuItem leftCmdType5;

	public MenuItem leftCmdType6;

	public MenuItem savedCenterCmd;

	ShopScreen() {
		// The left command is the same object as leftCmdType5, and the center one the same as
		// savedCenterCmd.
		this.leftCmd = this.leftCmdType5 = new MenuItem("Nghiền", new BuyAction(this));
		this.centerCmd = this.savedCenterCmd = new MenuItem("Chọn", new OpenMenuAction(this));
		this.rightCmd = new MenuItem("Đóng", new StateAction(this));
	}

	/**
	 * Opens the screen, empty, on the bag as it is now.
	 */
	public void perform() {
		refresh();
		this.previous = GameState.currentScreen;
		show();
	}

	/**
	 * Takes the bag again and empties the screen; the server's reply to a grind ends the wait so.
	 */
	public void refresh() {
		// items is static, so every instance sees the new bag; close() here only clears the
		// selection and the wait.
		items = EquipSlot.listAll();
		close();
	}

	public void close() {
		// These fields are static, so this empties the choice for every instance.
		selectedEquip = null;
		selectedItems.removeAllElements();
		this.stage = 0;
		this.waiting = false;
	}

	public void showInfo() {
		// This needs an item put in; selectedEquip is null after close().
		GameState.showMessage((String) selectedEquip.getDetail(false));
	}

	public void paint(Graphics g) {
		GameState.drawBackground(g);
		Fonts.title.drawString(g, "Nghiền", GameState.centerX, 4, 2);
		Assets.drawBox(g, GameState.centerX - 60, 40, 120, 24);
		Fonts.normal.drawString(g, selectedEquip == null ? "" : Assets.getTemplate(selectedEquip.templateId).name, GameState.centerX, 45, 2);
		if (this.waiting) {
			Fonts.normal.drawString(g, "Xin chờ", GameState.centerX, 70, 2);
		}
		super.paint(g);
	}
}
