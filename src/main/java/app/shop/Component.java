/*
 * Base with empty update, paint and key hooks, so subclasses override only the ones they need.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

public class Component {

	public void update() {
	}

	public void paint(Graphics g) {
	}

	public void onKey(int key) {
	}
}
