package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * Texts that rise from a point for 20 ticks: a damage number, "MISS", an effect name, a name.
 */
public class FloatLabel extends Effect {

	public String[] texts = new String[2];

	/**
	 * Pixels added to y each tick; negative values rise, so -1 climbs one pixel a tick.
	 */
	public int speed = -1;

	/** A label with the target's name. */
	public FloatLabel(Monster target, int x, int y) {
		super(0, x, y);
		if (target != null) {
			this.texts[0] = target.getName();
		}
	}

	public void update() {
		this.y += this.speed;
		// The label ends once frameIndex passes 20.
		if (++this.frameIndex > 20) {
			this.done = true;
		}
	}

	public void paint(Graphics g) {
		for (int i = 0; i < this.texts.length; i++) {
			if (this.texts[i] != null) {
				// Each later text is drawn 14 px above the one before.
				Fonts.marquee.drawString(g, this.texts[i], this.x, this.y - 14 * i, 2);
			}
		}
	}
}
