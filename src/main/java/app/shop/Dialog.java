/*
 * A centred message box: the constructor wraps the text to the screen width less 30 and sets an OK
 * left key that closes the dialog; paint sizes its panel by line count.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * A box over the current screen with a title and a text. Shown as GameState.currentDialog.
 */
public class Dialog extends Screen {

	public String title;

	public String[] lines = new String[0];

	public Dialog() {
	}

	public Dialog(String title, String text) {
		this.title = title;
		this.lines = Fonts.body.splitLines(text, GameState.screenWidth - 30);
		this.leftCmd = new MenuItem("OK", new CloseDialogAction());
	}

	public void paint(Graphics g) {
		int h = 30 + this.lines.length * 13;
		int top = (GameState.screenHeight - h) / 2;
		Assets.drawPanel(g, 10, top, GameState.screenWidth - 20, h);
		Fonts.title.drawString(g, this.title, GameState.centerX, top + 4, 2);
		for (int i = 0; i < this.lines.length; i++) {
			Fonts.body.drawString(g, this.lines[i], GameState.centerX, top + 22 + i * 13, 2);
		}
		super.paint(g);
	}
}
