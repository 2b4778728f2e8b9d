/*
 * Action whose perform does nothing; the Panel2 argument is not kept.
 */
package app.automation;

public final class NoopAction implements Action {
	NoopAction(Panel2 panel) {
	}

	public final void perform() {
	}
}
