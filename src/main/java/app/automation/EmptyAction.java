/*
 * Action whose perform does nothing; the ShopScreen argument is not kept.
 */
package app.automation;

public final class EmptyAction implements Action {
	EmptyAction(ShopScreen screen) {
	}

	public final void perform() {
	}
}
