package app.shop;

import javax.microedition.lcdui.Graphics;

/**
 * An element of an effect list: a picture of some kind at x, y. The base plays the frames of
 * its kind once; done takes it off the list.
 */
public class Effect {

	/** Frames, frame width and frame height by kind. */
	public static byte[][] frameTable = new byte[64][6];

	public static int[] frameWidths = new int[64];

	public static int[] frameHeights = new int[64];

	static {
		// Every kind is 12 by 12 until set otherwise.
		for (int i = 0; i < 64; i++) {
			frameWidths[i] = 12;
			frameHeights[i] = 12;
		}
	}

	public int kind;

	public int x;

	public int y;

	public int ownerId;

	public int frameIndex;

	public boolean done;

	public Effect() {
	}

	public Effect(int kind, int x, int y) {
		this.kind = kind;
		this.x = x;
		this.y = y;
	}

	public void update() {
		// Done once the index passes the last entry of the kind's row, 6 entries unless the row is
		// replaced.
		if (++this.frameIndex >= frameTable[this.kind].length) {
			this.done = true;
		}
	}

	public void paint(Graphics g) {
		// Frames are stacked down the image: source y is the frame number times the frame height.
		Assets.drawRegion(g, this.kind, 0, frameTable[this.kind][this.frameIndex % frameTable[this.kind].length] * frameHeights[this.kind], frameWidths[this.kind], frameHeights[this.kind], this.x, this.y, 3);
	}
}
