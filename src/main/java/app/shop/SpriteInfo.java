package app.shop;

import java.util.Vector;

/**
 * A monster sprite as the server describes it (Assets.spriteData): frames per animation, its move
 * type (4: never turns to a target), its speed and its width.
 * frames holds the art once loadFrames ran: a blank placeholder.
 */
public class SpriteInfo {

	public Object frames;

	public int moveType;

	public int speed;

	public int width;

	private int count;

	public SpriteInfo(int count, int moveType, int speed, int width) {
		this.count = count;
		this.moveType = moveType;
		this.speed = speed;
		this.width = width;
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
		// The art is 1.5 times as tall as wide: width 20 gives 20 x 30.
		this.frames = Assets.blank(this.width, this.width * 3 / 2);
	}

	/**
	 * The facing is ignored: every facing gets the same art, which is null before loadFrames.
	 */
	public Object partFor(byte facing) {
		return this.frames;
	}
}
