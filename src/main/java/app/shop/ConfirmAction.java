/*
 * Center confirm for the shop screen: while editing, it leaves edit mode and clears the input;
 * otherwise it returns to the previous screen.
 */
package app.shop;

public final class ConfirmAction implements GameAction {

	private ShopScreen owner;

	public final void perform() {
		if (this.owner.editing) {
			this.owner.editing = false;
			// Puts back the center command that was saved in savedCenterCmd, so the soft key works
			// normally again.
			this.owner.centerCmd = this.owner.savedCenterCmd;
			this.owner.inputBox.reset();
			this.owner.inputLines = new String[] { "" };
			return;
		}
		this.owner.previous.show();
	}

	ConfirmAction(ShopScreen owner) {
		this.owner = owner;
	}
}
