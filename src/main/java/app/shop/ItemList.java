package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A list of MenuItems in a box over another screen (account): keys 2 and 8 move, the left key
 * runs the entry, the right key goes back to the previous screen.
 */
public class ItemList extends Screen {

	public Vector items = new Vector();

	public int selected;

	private String title = "";

	private Account account;

	private Account previous;

	private final MenuItem select = new MenuItem("Chọn", new SelectAction(this));

	public ItemList() {
		this.rightCmd = new MenuItem("Đóng", new ResetListAction(this));
	}

	/**
	 * Shows the list as the current screen, over the screen that was current.
	 */
	public void open(String title) {
		this.title = title;
		this.selected = 0;
		// Both start as the screen that was current; paint draws account underneath, and
		// setAccount can change it.
		this.previous = this.account = GameState.currentScreen;
		show();
	}

	public void update() {
		// Key 2 is tested first, so with both keys down the cursor only moves up.
		if (GameState.isKeyPressed(2) && this.selected > 0) {
			this.selected--;
		} else if (GameState.isKeyPressed(8) && this.selected < this.items.size() - 1) {
			this.selected++;
		}
		// An empty list has nothing to run.
		this.leftCmd = this.items.isEmpty() ? null : this.select;
	}

	public void paint(Graphics g) {
		// Skipped when the list is its own backdrop, which would paint it recursively.
		if (this.account != null && this.account != this) {
			this.account.paint(g);
		}
		int h = 24 + this.items.size() * rowHeight;
		// For example, height 240, rowHeight 16 and 3 items give h 72 and top 68; a tall list
		// clamps to 0.
		int top = Math.max(0, (GameState.screenHeight - h) / 2 - rowHeight);
		Assets.drawPanel(g, 10, top, GameState.screenWidth - 20, h);
		Fonts.title.drawString(g, this.title, GameState.centerX, top + 3, 2);
		for (int i = 0; i < this.items.size(); i++) {
			if (i == this.selected) {
				g.setColor(11495168);
				g.fillRect(12, top + 22 + i * rowHeight, GameState.screenWidth - 24, rowHeight);
			}
			Fonts.normal.drawString(g, ((MenuItem) this.items.elementAt(i)).label, GameState.centerX, top + 25 + i * rowHeight, 2);
		}
		paintSoftKeys(g);
	}

	static Account getPrevious(ItemList list) {
		return list.previous;
	}

	static void setTitle(ItemList list, String title) {
		list.title = title;
	}

	static void setAccount(ItemList list, Account account) {
		list.account = account;
	}
}
