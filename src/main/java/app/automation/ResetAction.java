/*
 * Action for a Panel2: while editing it leaves edit mode, restores the saved center command,
 * resets the list and blanks the text. Otherwise it snaps the list view.
 */
package app.automation;

public final class ResetAction implements Action {
	private Panel2 owner;

	ResetAction(Panel2 panel) {
		this.owner = panel;
	}

	public final void perform() {
		if (this.owner.editing) {
			this.owner.editing = false;
			this.owner.centerCommand = this.owner.savedCommand;
			this.owner.list.reset();
			this.owner.lines = new String[] { "" };
			return;
		}
		this.owner.listView.clampScroll();
	}
}
