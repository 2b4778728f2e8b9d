/*
 * Holds one text field: show sets the title, input mode, length limit and OK action, handleKey
 * passes each key to the field, and paint draws it on a panel near mid-screen.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog with one text field. OK closes it and runs the action given to show; the action reads
 * textField.
 */
public final class InputDialog extends Dialog {

	public final TextInput textField = new TextInput();

	public void show(String title, final Action onOk, int mode, int maxLength, boolean clear) {
		this.title = title;
		this.textField.mode = mode;
		this.textField.maxLength = maxLength;
		// When clear is false, the field keeps its earlier text.
		if (clear) {
			this.textField.reset();
		}
		this.leftCmd = new MenuItem("OK", new Action() {
			public void perform() {
				// The dialog closes before onOk runs, so a dialog that onOk opens stays current.
				GameState.closeDialog();
				onOk.perform();
			}
		});
		this.rightCmd = new MenuItem("Hủy", new CloseDialogAction());
	}

	public boolean handleKey(int key) {
		this.textField.handleKey(key);
		return true;
	}

	public void paint(Graphics g) {
		int top = GameState.screenHeight / 2 - 30;
		Assets.drawPanel(g, 10, top, GameState.screenWidth - 20, 50);
		Fonts.title.drawString(g, this.title, GameState.centerX, top + 4, 2);
		this.textField.draw(g, 20, top + 26, GameState.screenWidth - 40, true);
		paintSoftKeys(g);
	}
}
