/*
 * Opens the recharge screen in mode 1 with the stored label and the coin top-up title.
 */
package app.shop;

public final class RechargeCoinAction implements Action
{
	private GameCanvas owner;
	private final String label;

	RechargeCoinAction(GameCanvas owner, String label) {
		this.owner = owner;
		this.label = label;
	}

	public final void perform() {
		GameCanvas.openRecharge(owner, 1, label, "N\u1ea0P XU");
	}
}
