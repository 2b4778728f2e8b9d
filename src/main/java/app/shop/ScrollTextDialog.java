/*
 * Text box with three ways to load content: wrapped text, prebuilt lines, or wrapped text plus
 * sub-lines drawn in a separate panel. Each setter calls layout, which fixes the box height,
 * content offset and scroll limits, then starts scrollIndex at maxLine. update cycles the header
 * frame, moves scrollIndex with two keys and eases the pixel offset toward a target. paint clips
 * the lines to the visible height and shifts them by that offset. The scroll fields are static, so
 * all instances share them.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

public final class ScrollTextDialog extends Screen {

	private String[] lines;
	/**
	 * Passed as the drawRegion transform for each of the four header frames, picked by frame.
	 */
	private static int[] frameIndices;
	private int frame = 0;
	public boolean hasHeader = true;

	private int contentY;
	private int offsetY;
	private int scrollIndex;
	private int boxHeight;
	private int visibleHeight;

	/**
	 * Target scroll in pixels; scrollOffset eases toward it.
	 */
	private static int scrollPixel;
	private static int scrollOffset;
	private static int scrollVelocity;
	private static int scrollDelta;
	private static int maxScroll;
	private static int maxLine;

	private String[] subLines;
	private boolean isSubMode;
	private int subHeight;

	static {
		Static.regClass(93);
		cinitclone();
	}

	public final void setText(String text, MenuItem left, MenuItem right, MenuItem middle) {
		// Text containing this phrase gets an OK left command that exits the app, replacing the
		// caller's command.
		if (text.indexOf("Bạn chỉ có thể vào lại game sau") != -1) {
			left = new MenuItem("OK", new ExitAction(GameState.app));
		}

		this.lines = Fonts.body.splitLines(text, 100);
		this.leftCmd = left;
		this.rightCmd = right;
		this.centerCmd = middle;
		this.layout();
		this.scrollIndex = maxLine;
		this.isSubMode = false;
	}

	public final void setLines(String[] textLines, MenuItem left, MenuItem right, MenuItem middle) {
		this.lines = textLines;
		this.leftCmd = left;
		// Only the left command is kept; the right and middle commands are cleared whatever is
		// passed.
		this.rightCmd = null;
		this.centerCmd = null;
		this.layout();
		this.scrollIndex = maxLine;
		this.isSubMode = false;
	}

	public final void setTextWithSub(String mainText, String[] subTexts, MenuItem left, MenuItem right, MenuItem middle) {
		this.lines = Fonts.body.splitLines(mainText, GameState.screenWidth - 60);
		this.leftCmd = left;
		this.rightCmd = right;
		this.centerCmd = middle;
		this.subLines = subTexts;
		this.layout();
		this.scrollIndex = maxLine;
		// Allows 20 pixels per main line and per sub-line; paint uses this to size and place the
		// panel.
		this.subHeight = 20 * this.lines.length + 20 * subTexts.length;
		this.isSubMode = true;
	}

	private void layout() {
		// Trace with a header: the box becomes 40 high and the text starts at 65. Two lines (26
		// pixels) then add 20 - 13 = 7 to contentY and shrink the visible height to 26, and
		// maxScroll clamps to 0.
		this.boxHeight = 90;
		this.offsetY = GameState.screenHeight / 2 - 42;
		this.contentY = 15;

		if (this.hasHeader) {
			this.boxHeight -= 50;
			this.contentY += 50;
		}

		this.visibleHeight = this.boxHeight;

		if (this.lines.length * 13 < this.boxHeight) {
			this.contentY += this.boxHeight / 2 - this.lines.length * 13 / 2;
			this.visibleHeight -= this.boxHeight - this.lines.length * 13;
		}

		maxScroll = this.lines.length * 13 - this.boxHeight;

		if (maxScroll < 0) {
			maxScroll = 0;
		}

		// Half the box measured in whole 13-pixel lines: 1 with a header (40 high), 3 without (90
		// high).
		maxLine = this.boxHeight / 2 / 13;
	}

	@Override
	public final void paint(Graphics g) {
		GameState.drawBackground(g);
		g.translate(0, this.offsetY);
		if(this.isSubMode) {
			GameState.drawBackground(g);
			// The panel top sits half the content height plus 20 above the screen bottom, and
			// never above y 10.
			int top = GameState.screenHeight - this.subHeight / 2 - 20;
			if (top <= 10) {
				top = 10;
			}

			Assets.drawPanel(g, 20, top, GameState.screenWidth - 40, this.subHeight + 20);

			int row;
			for (row = 0; row < this.subLines.length; row++) {
				Fonts.body.drawString(g, this.subLines[row], GameState.centerX, row * 20 + 10 + top, 2);
			}

			for (row = 0; row < this.lines.length; row++) {
				// The main lines start 28 pixels below the last sub-line and are spaced 20 apart.
				Fonts.fonts[0].drawString(g, this.lines[row], GameState.centerX, top + 42 + (row * 20 + (this.subLines.length - 1) * 20) - 4, 2);
			}

			g.translate(0, this.offsetY);
		} else {
			Assets.drawPanel(g, GameState.centerX - 70, 12, 140, 100);
			if (this.hasHeader) {
				g.drawRegion(Assets.spriteSheet, 0, 0, 25, 25, frameIndices[this.frame], GameState.centerX, 47, 3);
			}

			// Clip to the visible height, then shift by -scrollOffset so only the scrolled window
			// of 13-pixel rows shows.
			g.translate(0, this.contentY);
			g.setClip(0, 0, GameState.screenWidth, this.visibleHeight);
			g.translate(0, -scrollOffset);

			for (int row = 0; row < this.lines.length; row++) {
				Fonts.body.drawString(g, this.lines[row], GameState.centerX, row * 13, 2);
			}
		}

		super.paint(g);
	}

	@Override
	public final void update() {
		this.frame++;
		if (this.frame > 3) {
			this.frame = 0;
		}

		boolean moved = false;

		// Key 2 steps back but never below maxLine. Key 8 steps forward only while scrollOffset is
		// under maxScroll, capped at the line count minus maxLine.
		if (GameState.keyPressed[2]) {
			this.scrollIndex--;
			if (this.scrollIndex < maxLine) {
				this.scrollIndex = maxLine;
			}

			moved = true;
		} else if (GameState.keyPressed[8]) {
			moved = true;
			if (scrollOffset < maxScroll) {
				this.scrollIndex++;
			}

			if (this.scrollIndex > this.lines.length - maxLine) {
				this.scrollIndex = this.lines.length - maxLine;
			}
		}

		if (moved) {
			// Puts scrollIndex near the middle of the box. With boxHeight 90 and scrollIndex 5,
			// the target is 65 - 45 = 20 pixels, then clamped to 0..maxScroll.
			scrollPixel = this.scrollIndex * 13 - this.boxHeight / 2;
			if (scrollPixel < 0) {
				scrollPixel = 0;
			}

			if (scrollPixel > maxScroll) {
				scrollPixel = maxScroll;
			}
		}

		// ease the offset towards the target, keeping the fractional part in scrollVelocity
		if (scrollOffset != scrollPixel) {
			// The gap times 4 plus the carried remainder is divided by 16. A 20-pixel gap gives
			// 80, so the offset moves 5; a later 15-pixel gap gives 60, so it moves 3 and carries
			// 12.
			scrollDelta = scrollPixel - scrollOffset << 2;
			scrollVelocity += scrollDelta;
			scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 0x0F;
		}

		super.update();
	}

	public static void cinitclone() {
		// clears nulls these transforms, so drawing a header needs this method to have run.
		frameIndices = new int[]{0, 7, 3, 6};
		maxLine = 0;
	}

	public static void clears() {
		frameIndices = null;
		scrollPixel = 0;
		scrollOffset = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
		maxScroll = 0;
		maxLine = 0;
	}
}
