package app.shop;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sprite sheet: frames of frameWidth x frameHeight stacked downward, placed by a pivot. The
 * art is a blank placeholder.
 */
public class Sprite {

	public Image image;

	public int frameWidth;

	public int frameHeight;

	public int pivotX;

	public int pivotY;

	/** The row of Entity.frameTable its frames follow. */
	public int animId;

	public Sprite(int width, int height) {
		// The image is four frames tall, so frames 0 to 3 exist.
		this.image = Assets.blank(width, height * 4);
		this.frameWidth = width;
		this.frameHeight = height;
		// The pivot is a frame's bottom centre: a 16 x 24 sprite pivots at (8, 24).
		this.pivotX = width / 2;
		this.pivotY = height;
	}

	/** The first frame over a point, as a layer of an entity. */
	public void draw(Graphics g, int x, int y) {
		draw(0, x, y, 0, 33, g);
	}

	public void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
		g.drawRegion(this.image, 0, frame * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, anchor);
	}
}
