/*
 * Back command for the shop screen: while editing, it leaves edit mode, clears the input and
 * restores the left command for shop types 5 and 6. Otherwise it closes the screen and shows the
 * previous one.
 */
package app.shop;

public final class StateAction implements GameAction {

	private ShopScreen screen;

	public final void perform() {
		if (this.screen.editing) {
			this.screen.editing = false;
			this.screen.centerCmd = this.screen.savedCenterCmd;
			this.screen.inputBox.reset();
			this.screen.inputLines = new String[] { "" };
			if (this.screen.shopType == 5) {
				// Other shop types keep whatever left command they had while editing.
				this.screen.leftCmd = this.screen.leftCmdType5;
			} else if (this.screen.shopType == 6) {
				this.screen.leftCmd = this.screen.leftCmdType6;
			}
		} else {
			// close runs before previous.show, so the screen is shut down before the next one
			// appears.
			this.screen.close();
			this.screen.previous.show();
		}
	}

	StateAction(ShopScreen screen) {
		this.screen = screen;
	}
}
