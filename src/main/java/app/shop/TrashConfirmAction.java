/*
 * Asks a yes/no question about moving fashion items into the chest and hands the yes path to
 * TrashYesAction; the constructor argument is ignored.
 */
package app.shop;

public final class TrashConfirmAction implements Action
{
	TrashConfirmAction(GameCore game) {}

	public final void perform() {
		GameState.showQuestion("B\u1ea1n mu\u1ed1n b\u1ecf \u0111\u1ed3 th\u1eddi trang v\u00e0o r\u01b0\u01a1ng kh\u00f4ng ?", new TrashYesAction(this));
	}
}
