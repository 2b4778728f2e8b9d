package app.shop;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One facing of a monster's animation. Every state plays the same frames: the art is a
 * placeholder, so a frame is only its number.
 */
public class Anim {

	public Object[] frames;

	public Anim(int count) {
		this.frames = new Object[count];
		for (int i = 0; i < count; i++) {
			this.frames[i] = new Integer(i);
		}
	}

	public Anim sequence(int state) {
		return this;
	}

	public Object frameAt(int frame, int state) {
		// The frame number wraps on the set's length, so frame 7 of a 5-frame set shows frame 2.
		// An empty set makes the remainder throw.
		return sequence(state).frames[frame % this.frames.length];
	}

	/** The part, the sprite's image, stands on x, y. */
	public void draw(Graphics g, Object frame, int x, int y, byte mirror, Object part) {
		if (part != null) {
			Image image = (Image) part;
			// Anchor 33 is HCENTER | BOTTOM, so the image's bottom middle sits on x, y.
			g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), mirror, x, y, 33);
		}
	}
}
