/*
 * Shows an open confirmation with the target menu's item name, routing yes to OpenItemAction and
 * no to OpenCancelAction.
 */
package app.shop;

public final class OpenConfirmAction implements Action
{
	final TargetMenu owner;

	OpenConfirmAction(TargetMenu owner) {
		this.owner = owner;
	}

	public final void perform() {
		GameState.showConfirmDetail("B\u1ea1n c\u00f3 mu\u1ed1n m\u1edf kh\u00f4ng? ", owner.itemName, new OpenItemAction(this), new OpenCancelAction(this));
	}
}
