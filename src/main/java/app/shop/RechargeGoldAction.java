/*
 * Opens the recharge screen in mode 0 with the stored label and the gold top-up title.
 */
package app.shop;

public final class RechargeGoldAction implements Action
{
	private GameCanvas owner;
	private final String label;

	RechargeGoldAction(GameCanvas owner, String label) {
		this.owner = owner;
		this.label = label;
	}

	public final void perform() {
		GameCanvas.openRecharge(owner, 0, label, "N\u1ea0P L\u01af\u1ee2NG");
	}
}
