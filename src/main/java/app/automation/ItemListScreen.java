/*
 * A popup list of MenuItem labels. setItems sizes and places the box from the labels, handleInput
 * moves the selection by keys or touch, and paint eases the drawn scroll toward a target scroll
 * and draws the rows. Every selection change sets targetScroll so the chosen row sits third from
 * the top, clamped to 0 through maxScroll. The center command shares the left command's
 * ChooseAction, and the right command closes the list. handleInput and paint read items without a
 * null check, so setItems must run first with a non-empty vector.
 */
package app.automation;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemListScreen extends BaseScreen {

	private int menuX;
	private int menuY;
	private int menuWidth;
	private int menuHeight;
	/**
	 * The top where rows are drawn. setItems starts it one row above the screen bottom, and
	 * clampScroll sets it to menuY.
	 */
	private int slideY;
	/**
	 * currentScroll as it was when a drag began; the drag distance is added to it.
	 */
	private int savedScroll;
	private boolean dragStarted;
	private int scrollDelta;
	/**
	 * Carries the fractional part of the easing between paints, kept in its low four bits.
	 */
	private int scrollVelocity;
	private int targetScroll;
	private int currentScroll;
	/**
	 * Largest scroll value: (item count - 4) rows, and never below 0, because four rows are
	 * visible.
	 */
	private int maxScroll;

	public Vector items;
	public boolean visible;
	public int selectedIndex;

	static {
		Static.regClass(48);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public ItemListScreen() {
		this.savedScroll = 0;
		this.currentScroll = 0;
		this.maxScroll = 0;
		this.leftCommand = new MenuItem("Chọn", new ChooseAction(this));
		this.centerCommand = new MenuItem("", this.leftCommand.action);
		this.rightCommand = new MenuItem("Đóng", new CloseListAction(this));
	}

	/**
	 * Picks a random row and scrolls it into view the same way moveSelection does. It does nothing
	 * before items are set.
	 */
	public final void pickRandomItem() {
		if (items != null) {
			selectedIndex = GameCanvas.rng.nextInt(items.size());
			targetScroll = (selectedIndex * MenuLayout.rowHeight)
					- (2 * MenuLayout.rowHeight);
			if (targetScroll < 0) {
				targetScroll = 0;
			}
			if (targetScroll > maxScroll) {
				targetScroll = maxScroll;
			}
		}
	}

	/*
	 * 0 align left 1 align right 2 align center
	 */
	public final void setItems(Vector menuItems, int align) {
		// An empty vector leaves the previous items and layout untouched, so items never becomes
		// empty through this method.
		if (menuItems.size() <= 0) {
			return;
		}
		items = menuItems;
		menuWidth = 0;
		menuHeight = 0;
		int temp;
		for (int i = 0; i < menuItems.size(); i++) {
			MenuItem menuItem = (MenuItem) menuItems.elementAt(i);
			if ((temp = TextRenderer.selected[0].textWidth(menuItem.label)) > menuWidth) {
				menuWidth = temp;
			}
			menuHeight += MenuLayout.rowHeight;
		}
		// Adds padding and a minimum width of 100. Height is capped at four rows plus 4; for
		// example, 6 items with rowHeight 20 give 120, capped to 80, then 84.
		menuWidth += 10;
		if (menuWidth < 100) {
			menuWidth = 100;
		}
		if (menuHeight > (MenuLayout.rowHeight << 2)) {
			menuHeight = (MenuLayout.rowHeight << 2);
		}
		menuHeight += 4;
		// By default the box sits 27 px above the screen bottom. Align 2 also centers it
		// vertically, and any align above 2 (such as the 3 passed by ItemMenuAction) centers it
		// horizontally only.
		menuY = (GameState.screenHeight - 27 - menuHeight);
		if (align == 0) {
			menuX = 2;
		} else if (align == 1) {
			menuX = (GameState.screenWidth - menuWidth - 2);
		} else if (align == 2) {
			menuX = ((GameState.screenWidth >> 1) - (menuWidth >> 1));
			menuY = (GameState.screenHeight - menuHeight >> 1);
		} else {
			menuX = ((GameState.screenWidth >> 1) - (menuWidth >> 1));
		}
		if (GameState.screenHeight < 200) {
			this.menuY += 10;
		}
		this.slideY = GameState.screenHeight - MenuLayout.rowHeight;
		visible = true;
		selectedIndex = 0;
		// For example, 6 items with rowHeight 20 give a maxScroll of 40.
		maxScroll = (items.size() - 4) * MenuLayout.rowHeight;
		if (maxScroll < 0) {
			maxScroll = 0;
		}
		selectedIndex = 0;
		currentScroll = 0;
		targetScroll = 0;
		if (GameState.bigFonts) {
			GameState.refresh();
		}
	}

	/**
	 * The selection wraps at both ends. The scroll puts the row two rows below the top: index 5 at
	 * rowHeight 20 asks for 60, which is clamped to 40 for 6 items.
	 */
	private void moveSelection(int delta) {
		selectedIndex += delta;
		if (selectedIndex < 0) {
			selectedIndex = items.size() - 1;
		}
		if (selectedIndex > items.size() - 1) {
			selectedIndex = 0;
		}
		this.targetScroll = (selectedIndex * MenuLayout.rowHeight)
				- (2 * MenuLayout.rowHeight);
		if (this.targetScroll < 0) {
			this.targetScroll = 0;
		}
		if (this.targetScroll > this.maxScroll) {
			this.targetScroll = this.maxScroll;
		}
	}

	public final void handleInput() {

		// Key 2 moves the selection up and key 8 moves it down.
		if (GameState.isKeyPressed(2)) {
			moveSelection(-1);
		} else if (GameState.isKeyPressed(8)) {
			moveSelection(1);
		}
		if (GameState.pointerPressed
				&& GameState.pointerInside(menuX, menuY, menuWidth, menuHeight)) {
			// On the first frame of a press, the scroll is saved and the easing jumps to its
			// target, so the drag starts from a still list.
			if (!this.dragStarted) {
				this.savedScroll = this.currentScroll;
				this.dragStarted = true;
				this.currentScroll = this.targetScroll;
			}
			int top = this.slideY + 2;
			int itemIndex;
			// The row under the press is (targetScroll + pressY - top) / rowHeight, clamped to the
			// list. For example, (40 + 250 - 200) / 20 gives row 4.
			if ((itemIndex = (this.targetScroll + GameState.pressY - top)
					/ MenuLayout.rowHeight) < 0) {
				itemIndex = 0;
			}
			if (itemIndex > items.size() - 1) {
				itemIndex = items.size() - 1;
			}
			this.selectedIndex = itemIndex;
			// a drag scrolls the list and clears the selection
			if (Math.abs(GameState.pointerY - GameState.pressY) != 0) {
				// Dragging up scrolls down: savedScroll 20, a press at y 200 and the pointer at y
				// 170 give 50 before clamping.
				this.targetScroll = this.savedScroll
						+ (GameState.pressY - GameState.pointerY);
				if (this.targetScroll < 0) {
					this.targetScroll = 0;
				}
				if (this.targetScroll > maxScroll) {
					this.targetScroll = maxScroll;
				}
				this.selectedIndex = -1;
			}
		}
		if (GameState.pointerReleased) {
			this.dragStarted = false;
			if (GameState.pointerInside(menuX, menuY, menuWidth,
					menuHeight)) {
				// Clearing the flag consumes the release, so nothing later in the frame handles
				// the same tap.
				GameState.pointerReleased = false;
				int top = this.slideY + 2;
				int itemIndex;
				if ((itemIndex = (this.targetScroll + GameState.pressY - top)
						/ MenuLayout.rowHeight) < 0) {
					itemIndex = 0;
				}
				if (itemIndex > items.size() - 1) {
					itemIndex = items.size() - 1;
				}
				// Counts as a tap only if the pointer moved at most 10 px and the scroll has
				// settled. The tap then runs the center command, which is the choose action.
				if ((Math.abs(GameState.pointerY - GameState.pressY) <= 10)
						&& this.currentScroll == this.targetScroll) {
					this.selectedIndex = itemIndex;
					if (this.selectedIndex != -1) {
						if (centerCommand != null) {
								this.centerCommand.action.perform();
						}
					}
				}
			}
		}
		super.update();
	}

	public final void paint(Graphics g) {
		GameState.drawBackground(g);

		// ease the drawn scroll offset toward the target
		if (this.currentScroll != this.targetScroll) {
			// Four times the remaining distance is added to the velocity, and a sixteenth of it is
			// applied, so the list moves about a quarter of the gap per paint. For example, a gap
			// of 40 moves 10, then a gap of 30 moves 7.
			this.scrollDelta = this.targetScroll - this.currentScroll << 2;
			this.scrollVelocity += this.scrollDelta;
			this.currentScroll += this.scrollVelocity >> 4;
			this.scrollVelocity &= 0xF;
			if (this.currentScroll < 0) {
				this.currentScroll = 0;
			}
		}
		g.setColor(11908533);
		g.fillRect(menuX - 2, menuY - 2, menuWidth + 4, menuHeight + 5);
		g.setColor(2181450);
		g.fillRect(menuX, this.slideY, menuWidth, menuHeight);
		// The clip hides rows scrolled outside the box, and the translate makes row 0 start at
		// slideY.
		g.setClip(this.menuX - 2, this.menuY, this.menuWidth + 5,
				this.menuHeight + 3);
		g.translate(this.menuX + 5, this.slideY + 2);
		for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
			TextRenderer font = TextRenderer.plain;
			if (selectedIndex != -1 && itemIndex == selectedIndex) {
				g.setColor(11495168);
				g.fillRect(-3, (itemIndex * MenuLayout.rowHeight)
						- this.currentScroll, this.menuWidth - 4,
						MenuLayout.rowHeight);
				font = TextRenderer.selected[0];
			}
			// Big fonts are drawn centered on GameState.centerX in one font. Otherwise labels are
			// left-aligned, and the selected row uses the selected font.
			if (GameState.bigFonts) {
				TextRenderer.big.drawText(
						g,
						((MenuItem) items.elementAt(itemIndex)).label,
						GameState.centerX, 3
								+ (itemIndex * MenuLayout.rowHeight)
								- this.currentScroll, 2);
			} else {
				font.drawText(g,
						((MenuItem) items.elementAt(itemIndex)).label, 0, 3
								+ (itemIndex * MenuLayout.rowHeight)
								- this.currentScroll, 0);
			}
		}
		super.paint(g);
	}

	/**
	 * Whatever the halving step does, slideY ends equal to menuY, so the box snaps into place.
	 */
	public final void clampScroll() {
		if (this.slideY > this.menuY) {
			int slideStep;
			if ((slideStep = this.slideY - this.menuY >> 1) < 1) {
				slideStep = 1;
			}
			this.slideY -= slideStep;
		}
		this.slideY = menuY;
	}

	public static void clears() {
	}
}
