package app.shop;

/**
 * The bag's list over the NPC screen, from its "Bỏ vào" (opener). While it is open the screen is
 * editing, with its keys idle; choosing an item puts it in, and either way CloseAction closes the
 * list and the screen's right key (StateAction) ends the editing.
 */
public final class BagPickList extends ItemList implements Action {

	final OpenMenuAction opener;

	BagPickList(OpenMenuAction opener) {
		this.opener = opener;
	}

	/**
	 * Runs twice. First the opener calls it to fill and show the list, then it runs again as the
	 * action of the chosen row.
	 */
	public void perform() {
		ShopScreen screen = this.opener.screen;
		// On a chosen row, its slot becomes the only selected item, stage 1 is set, and the close
		// command runs.
		if (GameState.currentDialog == this) {
			ShopScreen.selectedEquip = (EquipSlot) ShopScreen.items.elementAt(this.selected);
			ShopScreen.selectedItems.removeAllElements();
			ShopScreen.selectedItems.addElement(ShopScreen.selectedEquip);
			screen.stage = 1;
			this.rightCmd.action.perform();
			return;
		}
		screen.editing = true;
		// Empty labels keep the screen's soft keys blank while the list covers them.
		screen.leftCmd = new MenuItem("", new EmptyAction(screen));
		screen.centerCmd = new MenuItem("", new IdleAction(screen));
		this.items.removeAllElements();
		for (int i = 0; i < ShopScreen.items.size(); i++) {
			// Rows follow ShopScreen.items in order, so selected indexes straight into it.
			this.items.addElement(new MenuItem(Assets.getTemplate(((EquipSlot) ShopScreen.items.elementAt(i)).templateId).name, this));
		}
		setTitle(this, "Hành trang");
		setAccount(this, null);
		this.selected = 0;
		this.rightCmd = new MenuItem("Đóng", new CloseAction(this));
		GameState.currentDialog = this;
	}
}
