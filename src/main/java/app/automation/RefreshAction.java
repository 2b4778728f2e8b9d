/*
 * Action that calls refresh on its Panel2.
 */
package app.automation;

public final class RefreshAction implements Action {
	private Panel2 owner;

	RefreshAction(Panel2 panel) {
		this.owner = panel;
	}

	public final void perform() {
		this.owner.refresh();
	}
}
