package app.shop;

/**
 * A menu the server sends: each entry sends its id back (SendFlagAction), or with a quantity
 * and a text when it has a text (SendItemAction). It is a dialog: choosing closes it.
 */
public final class ServerMenu extends ItemList {

	ServerMenu(String title, short[] ids, String[] labels, byte[] quantities, String[] texts) {
		for (int i = 0; i < ids.length; i++) {
			this.items.addElement(new MenuItem(labels[i], texts[i] == null ? new SendFlagAction(this, ids[i])
					: new SendItemAction(this, ids[i], quantities[i], texts[i])));
		}
		setTitle(this, title);
		this.rightCmd = new MenuItem("Đóng", new CloseDialogAction());
		GameState.currentDialog = this;
	}
}
