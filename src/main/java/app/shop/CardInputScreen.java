/*
 * Hosts two text panels labelled Seri and card code. Key code 2 or 8 swaps focus between them and
 * points the InfoDialog's activeInput at the focused panel's input.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

public final class CardInputScreen extends Component
{
	private final Button firstPanel;
	private final Button secondPanel;

	CardInputScreen(GameCanvas canvas, Button firstPanel, Button secondPanel) {
		this.firstPanel = firstPanel;
		this.secondPanel = secondPanel;
	}

	@Override
	public final void update() {
		if (GameState.isKeyPressed(2) || GameState.isKeyPressed(8)) {
			if (this.firstPanel.focused) {
				this.firstPanel.focused = false;
				this.secondPanel.focused = true;
				InfoDialog.getInstance().activeInput = this.secondPanel.input;
			} else {
				this.firstPanel.focused = true;
				this.secondPanel.focused = false;
				InfoDialog.getInstance().activeInput = this.firstPanel.input;
			}
		}
		// Both panels tick every update whatever their focus.
		this.firstPanel.tick();
		this.secondPanel.tick();
	}

	public final void onKey(int key) {
		// Each key goes to both panels; this class applies no focus check itself.
		this.firstPanel.handleKey(key);
		this.secondPanel.handleKey(key);
	}

	public final void paint(Graphics g) {
		Fonts.regular.drawString(g, "Seri", 10, 26, 0);
		Fonts.regular.drawString(g, "M\u00e3 th\u1ebb", 10, 61, 0);
		this.firstPanel.draw(g);
		// The second panel is drawn under a 0,0 to 140×100 clip, while the first uses whatever
		// clip the caller set.
		g.setClip(0, 0, 140, 100);
		this.secondPanel.draw(g);
	}
}
