/*
 * Asks the player to confirm the action named by GameCore.actionName on this item, with
 * ConfirmYesAction on yes and CancelAction to dismiss.
 */
package app.shop;

public final class ConfirmDialogAction implements Action
{
	final GameCore owner;

	ConfirmDialogAction(GameCore owner) {
		this.owner = owner;
	}

	public final void perform() {
		GameState.showConfirm(new StringBuffer("B\u1ea1n c\u00f3 mu\u1ed1n ").append(GameCore.actionName).append(" v\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng ?").toString(), new ConfirmYesAction(this), new CancelAction(this));
	}
}
