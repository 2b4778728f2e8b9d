package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * The character list the server sends after the login: keys 2 and 8 move, the centre key
 * enters the game with the character under the cursor.
 */
public class BagScreen extends Account {

	public static BagScreen instance;

	public Player[] characters = new Player[0];

	public int selectedIndex;

	/**
	 * Synchronized so two threads cannot each create an instance.
	 */
	public static synchronized BagScreen getInstance() {
		if (instance == null) {
			instance = new BagScreen();
		}
		return instance;
	}

	public BagScreen() {
		this.rightCmd = new MenuItem("Trở về", new EndAction(this));
		this.centerCmd = new MenuItem("Chọn", new ApplyAccountAction(this));
	}

	public void update() {
		this.selectedIndex = moveCursor(this.selectedIndex, this.characters.length);
	}

	public void paint(Graphics g) {
		String[] rows = new String[this.characters.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row reads like "name - Lv 12".
			rows[i] = this.characters[i].name + " - Lv " + this.characters[i].level;
		}
		paintList(g, "Chọn nhân vật", rows, this.selectedIndex);
	}
}
