package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * A field of a form: the keys go to its text while it has focus. As a tab, selected and value.
 */
public final class Button {

	public boolean focused;

	public TextInput input = new TextInput();

	public boolean selected;

	public int value;

	private final int x;

	private final int y;

	public Button(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Once a frame; a plain field has nothing that moves.
	 */
	public void tick() {
	}

	public void handleKey(int key) {
		// Keys reach the text only while the field has focus.
		if (this.focused) {
			this.input.handleKey(key);
		}
	}

	public void draw(Graphics g) {
		// The field is drawn 120 px wide at its fixed place.
		this.input.draw(g, this.x, this.y, 120, this.focused);
	}
}
