/*
 * Map label that draws a tag image at its position, with an optional shared icon and its text
 * above it. Both the icon and the text bob with an eight-step phase that advances on every paint.
 * The phase starts at a random value, so separate tags are out of step.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

public final class NameTagSprite extends MapLabel {

	public String label;
	private byte bobPhase;
	public static Sprite iconImage;

	static {
		Static.regClass(94);
		cinitclone();
	}

	public NameTagSprite(String label, int x, int y) {
		super(x, y, 0);
		this.idX = (short)x;
		this.idY = (short)y;
		this.label = label;
		this.bobPhase = (byte)Assets.randomInt(8);
	}

	public final void update() {
	}

	public final void paint(Graphics g) {
		// The phase runs from 0 to 7 and is halved when drawing, so the icon and text shift down
		// by 0 to 3 pixels.
		this.bobPhase++;

		if (this.bobPhase >= 8) {
			this.bobPhase = 0;
		}

		g.drawImage(Assets.tagImage, idX, idY, 3);
		if (iconImage != null) {
			iconImage.draw(0, this.idX, this.idY - 10 + this.bobPhase / 2, 0, 33, g);
		}

		Fonts.mediumFont.drawString(g, this.label, this.idX, this.idY - 32 + this.bobPhase / 2, 2);
	}

	public static void cinitclone() {
	}

	/**
	 * Clearing the shared icon makes every tag draw without it.
	 */
	public static void clears() {
		iconImage = null;
	}
}
