package app.shop;

import java.util.Vector;

/**
 * A monster sprite as the server describes it (Assets.spriteData): frames per animation, a move
 * type in offsetsX (4: never turns to a target), the speed in offsetsY and the width in widths.
 * frames holds the art once loadFrames ran: a blank placeholder.
 */
public class SpriteInfo {

	public Object frames;

	public int offsetsX;

	public int offsetsY;

	public int widths;

	private int count;

	public SpriteInfo(int count, int moveType, int speed, int width) {
		this.count = count;
		this.offsetsX = moveType;
		this.offsetsY = speed;
		this.widths = width;
	}

	/** One animation a facing: down, up, side. */
	public Vector buildAnimations() {
		Vector all = new Vector();
		for (int i = 0; i < 3; i++) {
			all.addElement(new Anim(this.count));
		}
		return all;
	}

	public void loadFrames() {
		this.frames = Assets.blank(this.widths, this.widths * 3 / 2);
	}

	public Object partFor(byte facing) {
		return this.frames;
	}
}
