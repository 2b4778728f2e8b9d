/*
 * A one-pass sprite effect that steps through a row of frame numbers, drawing each frame from a
 * vertical strip image, and sets done after the last frame.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Effect
{
	private int frameIndex;
	private int tick;
	private static byte[] imageIds;
	private static byte[][] frameTable;
	private byte state;

	public static void cinitclone() {
		imageIds = new byte[] { 15 };
		frameTable = new byte[][] {
			{ 0, 1, 2, 1, 0, 1, 2, 0 }
		};
	}

	static {
		Static.regClass(148);
		cinitclone();
	}

	public AnimatedSprite(int x, int y, int state) {
		this.x = x;
		this.y = y;
		// The state argument is not stored; state is always 0, so only row 0 of imageIds and
		// frameTable is read.
		this.state = 0;
	}

	public final void paint(Graphics g) {
		// The source top edge is the frame number times the frame height, so frame 2 starts at 2 ×
		// height in the strip.
		Assets.drawRegion(g, imageIds[state], 0, frameTable[state][frameIndex] * Effect.frameHeights[imageIds[state]], Effect.frameWidths[imageIds[state]], Effect.frameHeights[imageIds[state]], this.x, this.y, 33);
	}

	public final void advance() {
		tick++;
		// The frame advances on every second tick, so the 8-entry row takes 16 ticks before done
		// is set and the index wraps to 0.
		if (tick % 2 == 0) {
			frameIndex++;
			if (frameIndex >= frameTable[state].length) {
				frameIndex = 0;
				done = true;
			}
		}
	}

	public static void clears() {
		imageIds = null;
		frameTable = null;
	}
}
