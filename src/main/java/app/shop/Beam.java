package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * A beam from a point to a target: it waits delay ticks, then shows for 8.
 */
public class Beam extends Effect {

	private Monster target;

	private int delay;

	public Beam(int x, int y, int toX, int toY, Monster target, int delay) {
		// toX and toY are not kept; the line always ends at the target's current place.
		super(0, x, y);
		this.target = target;
		this.delay = delay;
	}

	public void update() {
		if (this.delay > 0) {
			this.delay--;
		} else if (++this.frameIndex > 8) {
			this.done = true;
		}
	}

	public void paint(Graphics g) {
		if (this.delay == 0) {
			g.setColor(0xA0E0FF);
			g.drawLine(this.x, this.y - 20, this.target.idX, this.target.idY - 20);
		}
	}
}
