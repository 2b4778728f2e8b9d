package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * A line of text typed on the keypad: digit keys add their digit, '*' deletes the last character;
 * a character code (from ' ' up) adds the character.
 */
public final class TextInput {

	public int mode;

	public int maxLength = 20;

	private String text = "";

	public String getText() {
		return this.text;
	}

	public void reset() {
		this.text = "";
	}

	public void handleKey(int key) {
		// Values 0 to 9 append as digits; digits and characters both stop at maxLength.
		if (key <= 9 && this.text.length() < this.maxLength) {
			this.text += key;
		} else if (key == 10 && this.text.length() > 0) {
			this.text = this.text.substring(0, this.text.length() - 1);
		} else if (key >= ' ' && this.text.length() < this.maxLength) {
			this.text += (char) key;
		}
	}

	public void draw(Graphics g, int x, int y, int w, boolean focused) {
		g.setColor(0xFFFFFF);
		g.fillRect(x, y, w, 16);
		g.setColor(focused ? 0xFF8000 : 0x808080);
		// One pixel short on each side, so the outline fits the 16 px fill.
		g.drawRect(x, y, w - 1, 15);
		Fonts.regular.drawString(g, this.text, x + 3, y + 2, 0);
	}
}
