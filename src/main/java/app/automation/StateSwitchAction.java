/*
 * Action for a ShopScreen. When switching, it leaves switching mode, restores the default center
 * command, resets the list and blanks the lines, then sets the left command to buy in state 5 or
 * sell in state 6. Otherwise it reloads the screen and snaps its list view.
 */
package app.automation;

public final class StateSwitchAction implements Action {
	private ShopScreen owner;

	StateSwitchAction(ShopScreen screen) {
		this.owner = screen;
	}

	public final void perform() {
		if (this.owner.switching) {
			this.owner.switching = false;
			this.owner.centerCommand = this.owner.defaultCommand;
			this.owner.list.reset();
			this.owner.lines = new String[] { "" };
			if (this.owner.state == 5) {
				this.owner.leftCommand = this.owner.buyCommand;
				return;
			}
			if (this.owner.state == 6) {
				this.owner.leftCommand = this.owner.sellCommand;
				return;
			}
		} else {
			this.owner.reload();
			this.owner.listView.clampScroll();
		}
	}
}
