package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * The server-list screen, the first screen of the program.
 */
public class MenuManager extends Screen {

	public static String[] serverNames = new String[0];

	public static short[] serverPorts = new short[0];

	public static String[] serverAddresses = new String[0];

	public int selected;

	public void update() {
		if (GameState.isKeyPressed(2) && this.selected > 0) {
			this.selected--;
		} else if (GameState.isKeyPressed(8) && this.selected < serverNames.length - 1) {
			this.selected++;
		}
	}

	public void paint(Graphics g) {
		GameState.drawBackground(g);
		Fonts.title.drawString(g, "Chọn máy chủ", GameState.centerX, 10, 2);
		for (int i = 0; i < serverNames.length; i++) {
			if (i == this.selected) {
				g.setColor(11495168);
				g.fillRect(10, 40 + i * rowHeight, GameState.screenWidth - 20, rowHeight);
			}
			Fonts.normal.drawString(g, serverNames[i], GameState.centerX, 43 + i * rowHeight, 2);
		}
		super.paint(g);
	}
}
