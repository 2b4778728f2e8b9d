/*
 * Pop-up list of MenuItem labels that shows at most four rows at once and scrolls smoothly.
 * setItems must run first: it sizes and places the box, resets selection and scroll, and makes it
 * visible. update turns up/down keys, pointer drags and taps into a selection and a targetScroll,
 * and a tap runs the center command, which shares the left command's select action. render eases
 * currentScroll toward targetScroll and draws the rows from clipY, and settleLayout snaps clipY to
 * the box top.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScrollableListMenu extends BaseScreen {
	public boolean visible;
	public Vector items;
	/**
	 * Index of the highlighted row, or -1 while a drag is scrolling, which hides the highlight and
	 * blocks the tap action.
	 */
	public int selected;
	private int menuX;
	private int menuY;
	private int menuWidth;
	private int menuHeight;
	/**
	 * Screen y of the row area; setItems starts it one line above the screen bottom and
	 * settleLayout sets it to menuY.
	 */
	private int clipY;
	/**
	 * Scroll offset captured when a drag begins; the drag distance is added to it.
	 */
	private int savedScroll = 0;
	private boolean dragStarted;
	private int scrollDelta;
	/**
	 * Easing accumulator in sixteenths of a pixel; only its low four bits carry over between
	 * frames.
	 */
	private int scrollVelocity;
	/**
	 * Rest position of the list in pixels, always clamped to 0..maxScroll.
	 */
	private int targetScroll;
	private int currentScroll = 0;
	private int maxScroll = 0;

	static {
		Static.regClass(48);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public ScrollableListMenu() {
		leftCommand = new MenuItem("Ch\u1ecdn", new ListSelectAction(this));
		centerCommand = new MenuItem("", leftCommand.action);
		rightCommand = new MenuItem("\u0110\u00f3ng", new ListCloseAction(this));
	}

	/**
	 * Selects a random row and scrolls so it sits two rows below the top where the range allows;
	 * does nothing before items are set.
	 */
	public final void pickRandomItem() {
		if (this.items != null) {
			this.selected = GameCanvas.random.nextInt(this.items.size());
			// With lineHeight 20 and row 5 the target is 100 - 40 = 60, then clamped to
			// 0..maxScroll.
			this.targetScroll = this.selected * UiMetrics.lineHeight - (UiMetrics.lineHeight << 1);
			if (this.targetScroll < 0) {
				this.targetScroll = 0;
			}

			if (this.targetScroll > this.maxScroll) {
				this.targetScroll = this.maxScroll;
			}
		}

	}

	/**
	 * An empty vector is ignored, keeping the previous items and state. position 0 anchors left, 1
	 * right, 2 centers both ways, any other value centers only horizontally.
	 */
	public final void setItems(Vector items, int position) {
		if (items.size() <= 0) {
			return;
		}

		this.items = items;
		this.menuWidth = 0;
		this.menuHeight = 0;

		for (int i = 0; i < items.size(); i++) {
			MenuItem item = (MenuItem) items.elementAt(i);
			int width;
			// Widest label is measured with the same font used for the selected row.
			if ((width = Fonts.variants[0].getWidth(item.label)) > this.menuWidth) {
				this.menuWidth = width;
			}

			this.menuHeight += UiMetrics.lineHeight;
		}

		// 10 px padding, then a 100 px minimum width.
		this.menuWidth += 10;
		if (this.menuWidth < 100) {
			this.menuWidth = 100;
		}

		// at most four rows are visible at once
		if (this.menuHeight > UiMetrics.lineHeight << 2) {
			this.menuHeight = UiMetrics.lineHeight << 2;
		}

		// 4 px border room, which the pointer hit box also covers.
		this.menuHeight += 4;
		// Default placement puts the box bottom 27 px above the screen bottom.
		this.menuY = GameState.screenHeight - 27 - this.menuHeight;
		if (position == 0) {
			this.menuX = 2;
		} else if (position == 1) {
			this.menuX = GameState.screenWidth - this.menuWidth - 2;
		} else if (position == 2) {
			this.menuX = (GameState.screenWidth >> 1) - (this.menuWidth >> 1);
			this.menuY = GameState.screenHeight - this.menuHeight >> 1;
		} else {
			this.menuX = (GameState.screenWidth >> 1) - (this.menuWidth >> 1);
		}

		// Small screens shift the box 10 px down.
		if (GameState.screenHeight < 200) {
			this.menuY += 10;
		}

		this.clipY = GameState.screenHeight - UiMetrics.lineHeight;
		this.visible = true;
		this.selected = 0;
		// Scroll range is the height of rows past the first four; 7 items at lineHeight 20 give
		// 60, and 4 or fewer give 0.
		this.maxScroll = (this.items.size() - 4) * UiMetrics.lineHeight;
		if (this.maxScroll < 0) {
			this.maxScroll = 0;
		}

		this.selected = 0;
		this.currentScroll = 0;
		this.targetScroll = 0;
		if (GameState.centeredMenus) {
			GameState.onMenuOpened();
		}

	}

	/**
	 * Steps the selection with wrap-around at both ends, then retargets the scroll as
	 * pickRandomItem does.
	 */
	private void moveSelection(int delta) {
		this.selected += delta;
		if (this.selected < 0) {
			this.selected = this.items.size() - 1;
		}

		if (this.selected > this.items.size() - 1) {
			this.selected = 0;
		}

		this.targetScroll = this.selected * UiMetrics.lineHeight - (UiMetrics.lineHeight << 1);
		if (this.targetScroll < 0) {
			this.targetScroll = 0;
		}

		if (this.targetScroll > this.maxScroll) {
			this.targetScroll = this.maxScroll;
		}

	}

	public final void update() {
		int row;
		// Key codes 2 and 8 move the selection by -1 and +1.
		if (GameState.isKeyPressed(2)) {
			this.moveSelection(-1);
		} else if (GameState.isKeyPressed(8)) {
			this.moveSelection(1);
		}

		if (GameState.pointerDown && GameState.isPointerIn(this.menuX, this.menuY, this.menuWidth, this.menuHeight)) {
			// On the first frame of a press, remember the scroll and snap the drawn offset to the
			// target so a later tap can compare the two.
			if (!this.dragStarted) {
				this.savedScroll = this.currentScroll;
				this.dragStarted = true;
				this.currentScroll = this.targetScroll;
			}

			row = this.clipY + 2;
			// Row under the pointer: content y = targetScroll + pointerY - (clipY + 2), divided by
			// row height and clamped to existing rows.
			if ((row = (this.targetScroll + GameState.pointerY - row) / UiMetrics.lineHeight) < 0) {
				row = 0;
			}

			if (row > this.items.size() - 1) {
				row = this.items.size() - 1;
			}

			this.selected = row;
			// Any vertical movement since the press makes it a drag: scroll by that movement from
			// the saved offset and clear the selection.
			if (Math.abs(GameState.pressY - GameState.pointerY) != 0) {
				this.targetScroll = this.savedScroll + (GameState.pressY - GameState.pointerY);
				if (this.targetScroll < 0) {
					this.targetScroll = 0;
				}

				if (this.targetScroll > this.maxScroll) {
					this.targetScroll = this.maxScroll;
				}

				this.selected = -1;
			}
		}

		if (GameState.pointerReleased) {
			this.dragStarted = false;
			// The release is consumed only inside the box, so releases outside it stay visible to
			// other handlers.
			if (GameState.isPointerIn(this.menuX, this.menuY, this.menuWidth, this.menuHeight)) {
				GameState.pointerReleased = false;
				row = this.clipY + 2;
				if ((row = (this.targetScroll + GameState.pointerY - row) / UiMetrics.lineHeight) < 0) {
					row = 0;
				}

				if (row > this.items.size() - 1) {
					row = this.items.size() - 1;
				}

				// a short tap without scrolling selects the row
				if (Math.abs(GameState.pressY - GameState.pointerY) <= 10 && this.currentScroll == this.targetScroll) {
					this.selected = row;
					// currentScroll == targetScroll above also rejects taps while the list is
					// still easing.
					if (this.selected != -1 && this.centerCommand != null) {
						this.centerCommand.action.perform();
					}
				}
			}
		}

		// Lets the base screen handle its soft commands after the list input.
		super.updateCommands();
	}

	public final void render(Graphics graphics) {
		GameState.drawOverlay(graphics);
		// Each frame adds four times the gap to the accumulator and moves by its whole sixteenths,
		// a quarter of the gap; a 40 px gap from remainder 0 adds 160 and moves 10.
		if (this.currentScroll != this.targetScroll) {
			this.scrollDelta = this.targetScroll - this.currentScroll << 2;
			this.scrollVelocity += this.scrollDelta;
			this.currentScroll += this.scrollVelocity >> 4;
			this.scrollVelocity &= 15;
			if (this.currentScroll < 0) {
				this.currentScroll = 0;
			}
		}

		graphics.setColor(11908533);
		graphics.fillRect(this.menuX - 2, this.menuY - 2, this.menuWidth + 4, this.menuHeight + 5);
		graphics.setColor(2181450);
		graphics.fillRect(this.menuX, this.clipY, this.menuWidth, this.menuHeight);
		// Clip to the box so rows scrolled outside it are not drawn.
		graphics.setClip(this.menuX - 2, this.menuY, this.menuWidth + 5, this.menuHeight + 3);
		// Rows are then drawn at i * lineHeight - currentScroll relative to the row area.
		graphics.translate(this.menuX + 5, this.clipY + 2);

		for (int i = 0; i < this.items.size(); i++) {
			Fonts font = Fonts.regular;
			if (this.selected != -1 && i == this.selected) {
				graphics.setColor(11495168);
				graphics.fillRect(-3, i * UiMetrics.lineHeight - this.currentScroll, this.menuWidth - 4, UiMetrics.lineHeight);
				font = Fonts.variants[0];
			}

			// Centered menus draw every row with the secondary font at centerX, ignoring the
			// selected-row font.
			if (GameState.centeredMenus) {
				Fonts.secondary.drawString(graphics, ((MenuItem) this.items.elementAt(i)).label, GameState.centerX, 3 + i * UiMetrics.lineHeight - this.currentScroll, 2);
			} else {
				font.drawString(graphics, ((MenuItem) this.items.elementAt(i)).label, 0, 3 + i * UiMetrics.lineHeight - this.currentScroll, 0);
			}
		}

		super.paintCommands(graphics);
	}

	/**
	 * Whatever the halving step does, clipY ends equal to menuY, lining the rows up with the box
	 * top.
	 */
	public final void settleLayout() {
		if (this.clipY > this.menuY) {
			int step;
			if ((step = this.clipY - this.menuY >> 1) < 1) {
				step = 1;
			}

			this.clipY -= step;
		}

		this.clipY = this.menuY;
	}

	public static void clears() {
	}
}
