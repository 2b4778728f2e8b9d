/*
 * Base class whose update, paint and handleKey do nothing until overridden.
 */
package app.automation;

import javax.microedition.lcdui.Graphics;

public class Widget {

	public void update() {
	}

	public void paint(Graphics g) {
	}

	public void handleKey(int key) {
	}
}
