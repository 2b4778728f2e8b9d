/*
 * Popup list of MenuItem labels, anchored near the bottom, with key and touch navigation. setItems
 * sizes and places the list and resets scrolling, handleInput moves the cursor or drag-scrolls and
 * runs the center command on a tap, and drawList eases the drawn offset and paints the rows. The
 * left and center commands both run the select action. cursor -1 means no row is highlighted.
 */
package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Popup list showing at most four rows of MenuItem labels. scrollPos is where the list should
 * rest; scrollOffset is the offset actually drawn, eased toward scrollPos in drawList.
 */
public final class ScrollList extends BaseScreen {

	public boolean active;

	public Vector items;

	public int cursor;

	/** Set by the wheel toggles. */
	public int mode;

	private int left;

	private int top;

	private  int width;

	private  int height;

	private  int listY;

	private int savedScroll = 0;

	private boolean dragging;

	private int scrollDelta;

	private int scrollVelocity;

	private int scrollPos;

	private int scrollOffset = 0;

	private int maxScroll = 0;

	static {
		Static.regClass(48);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public ScrollList() {
		this.leftCmd = new MenuItem("Chọn", new ScrollListSelectAction(this));
		this.centerCmd = new MenuItem("", this.leftCmd.action);
		this.rightCmd = new MenuItem("Đóng", new ScrollListCloseAction(this));
	}

	public final void pickRandomItem() {
		if (this.items != null) {
			this.cursor = GameCanvas.random.nextInt(this.items.size());
			// The cursor row is placed two rows below the top where possible. With a row height of
			// 20 and cursor 5, scrollPos is 100 - 40 = 60, clamped to 0 through maxScroll.
			this.scrollPos = this.cursor * Account.rowHeight - (Account.rowHeight << 1);
			if (this.scrollPos < 0) {
				this.scrollPos = 0;
			}
			if (this.scrollPos > this.maxScroll) {
				this.scrollPos = this.maxScroll;
			}
		}
	}

	public final void setItems(Vector items, int align) {
		// An empty vector is ignored, and the list keeps its old items and layout.
		if (items.size() <= 0) {
			return;
		}
		this.items = items;
		this.width = 0;
		this.height = 0;
		for (int i = 0; i < items.size(); i++) {
			MenuItem item = (MenuItem) items.elementAt(i);
			int w;
			if ((w = Fonts.fontSet[0].getWidth(item.label)) > this.width) {
				this.width = w;
			}
			this.height += Account.rowHeight;
		}
		// Width is the widest label plus 10, but at least 100.
		this.width += 10;
		if (this.width < 100) {
			this.width = 100;
		}
		// at most four rows are visible
		if (this.height > Account.rowHeight << 2) {
			this.height = Account.rowHeight << 2;
		}
		// Height is the row height times the item count, at most four rows, plus 4; with rows of
		// 20 and 7 items that is 84.
		this.height += 4;
		// By default the box ends 27 pixels above the screen bottom; align 0 puts it on the left,
		// 1 on the right, 2 in the screen center, and any other value centered horizontally.
		this.top = Game.screenHeight - 27 - this.height;
		if (align == 0) {
			this.left = 2;
		} else if (align == 1) {
			this.left = Game.screenWidth - this.width - 2;
		} else if (align == 2) {
			this.left = (Game.screenWidth >> 1) - (this.width >> 1);
			this.top = Game.screenHeight - this.height >> 1;
		} else {
			this.left = (Game.screenWidth >> 1) - (this.width >> 1);
		}
		if (Game.screenHeight < 200) {
			this.top += 10;
		}
		// Rows start one row height above the screen bottom; snapToBottom moves listY up to top.
		this.listY = Game.screenHeight - Account.rowHeight;
		this.active = true;
		this.cursor = 0;
		// Scrolling can show the last four rows at most; 7 items with rows of 20 give a maxScroll
		// of 60, and four or fewer give 0.
		this.maxScroll = (this.items.size() - 4) * Account.rowHeight;
		if (this.maxScroll < 0) {
			this.maxScroll = 0;
		}
		this.cursor = 0;
		this.scrollOffset = 0;
		this.scrollPos = 0;
		if (Game.altMode) {
			Game.applyAltMode();
		}
	}



	private void moveCursor(int step) {
		this.cursor += step;
		if (this.cursor < 0) {
			// The cursor wraps, so moving up from row 0 goes to the last row and moving down from
			// the last row goes to 0.
			this.cursor = this.items.size() - 1;
		}
		if(this.cursor > this.items.size() - 1) {
			this.cursor = 0;
		}
		this.scrollPos = this.cursor * Account.rowHeight - (Account.rowHeight << 1);
		if (this.scrollPos < 0) {
			this.scrollPos = 0;
		}
		if (this.scrollPos > this.maxScroll) {
			this.scrollPos = this.maxScroll;
		}
	}

	public final void handleInput() {
		int newCursor;
		// Key 2 moves the cursor up one row and key 8 moves it down one.
		if (Game.isKeyPressed(2)) {
			moveCursor(-1);
		} else if (Game.isKeyPressed(8)) {
			moveCursor(1);
		}
		if (Game.pointerHeld && Game.isPointerInRect(this.left, this.top, this.width, this.height)) {
			// On the first held frame, the drawn offset becomes the drag base and scrollOffset
			// jumps to scrollPos, which stops the easing.
			if (!this.dragging) {
				this.savedScroll = this.scrollOffset;
				this.dragging = true;
				this.scrollOffset = this.scrollPos;
			}
			int ty = this.listY + 2;
			// The row under the pointer is the scroll position plus the pointer's y below the
			// first row, divided by the row height and clamped to the valid rows.
			if ((newCursor = (this.scrollPos + Game.pointerY - ty) / Account.rowHeight) < 0) {
				newCursor = 0;
			}
			if (newCursor > this.items.size() - 1) {
				newCursor = this.items.size() - 1;
			}
			this.cursor = newCursor;
			// dragging scrolls the list and clears the highlight
			if (Math.abs(Game.pointerStartY - Game.pointerY) != 0) {
				// The drag scrolls the list by the pointer's travel from where the press began,
				// starting from the offset saved on the first held frame.
				this.scrollPos = this.savedScroll + (Game.pointerStartY - Game.pointerY);
				if (this.scrollPos < 0) {
					this.scrollPos = 0;
				}
				if (this.scrollPos > this.maxScroll) {
					this.scrollPos = this.maxScroll;
				}
				this.cursor = -1;
			}
		}
		if (Game.pointerReleased) {
			this.dragging = false;
			if (Game.isPointerInRect(this.left, this.top, this.width, this.height)) {
				// The release is consumed here, so no other handler sees it.
				Game.pointerReleased = false;
				int ty = this.listY + 2;
				if ((newCursor = (this.scrollPos + Game.pointerY - ty) / Account.rowHeight) < 0) {
					newCursor = 0;
				}
				if (newCursor > this.items.size() - 1) {
					newCursor = this.items.size() - 1;
				}
				// a short tap on a settled list runs the center command
				if (Math.abs(Game.pointerStartY - Game.pointerY) <= 10 && this.scrollOffset == this.scrollPos) {
					this.cursor = newCursor;
					if (this.cursor != -1 && this.centerCmd != null) {
						this.centerCmd.action.perform();
					}
				}
			}
		}
		super.updateSoftKeys();
	}

	public final void drawList(Graphics g) {
		Game.dimBackground(g);
		// ease the drawn offset toward the scroll position
		if (this.scrollOffset != this.scrollPos) {
			// The gap is multiplied by 4 and added to the velocity, and a sixteenth of that moves
			// the offset, about a quarter of the gap per frame. From 0 toward 60, the offset goes
			// to 15, then 26.
			this.scrollDelta = this.scrollPos - this.scrollOffset << 2;
			this.scrollVelocity += this.scrollDelta;
			this.scrollOffset += this.scrollVelocity >> 4;
			// Only the low four bits of velocity carry over, so sub-pixel remainders are not lost.
			this.scrollVelocity &= 0xF;
			if (this.scrollOffset < 0) {
				this.scrollOffset = 0;
			}
		}
		g.setColor(11908533);
		g.fillRect(this.left - 2, this.top - 2, this.width + 4, this.height + 5);
		g.setColor(2181450);
		g.fillRect(this.left, this.listY, this.width, this.height);
		g.setClip(this.left - 2, this.top, this.width + 5, this.height + 3);
		g.translate(this.left + 5, this.listY + 2);
		for (int i = 0; i < this.items.size(); i++) {
			Fonts f = Fonts.normal;
			// The highlighted row gets a filled bar and the fontSet[0] font; other rows use
			// Fonts.normal.
			if (this.cursor != -1 && i == this.cursor) {
				g.setColor(11495168);
				g.fillRect(-3, i * Account.rowHeight - this.scrollOffset, this.width - 4, Account.rowHeight);
				f = Fonts.fontSet[0];
			}
			if (Game.altMode) {
				Fonts.altFont.drawString(g, ((MenuItem) this.items.elementAt(i)).label, Game.centerX, 3 + i * Account.rowHeight - this.scrollOffset, 2);
			} else {
				f.drawString(g, ((MenuItem) this.items.elementAt(i)).label, 0, 3 + i * Account.rowHeight - this.scrollOffset, 0);
			}
		}
		super.paintSoftKeys(g);
	}

	public final void snapToBottom() {
		if (this.listY > this.top) {
			int space;
			if ((space = this.listY - this.top >> 1) < 1) {
				space = 1;
			}
			this.listY -= space;
		}
		// Whatever the step before, listY always ends equal to top.
		this.listY = this.top;
	}

	public static void clears() {
	}

}
