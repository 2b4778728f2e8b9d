/**
 * When the owner panel is editing, leaves edit mode, restores its OK center command and clears the
 * text box and lines; otherwise closes the panel's popup.
 */
public final class DialogOkAction implements Action {
	private Panel2 owner;

	DialogOkAction(Panel2 owner) {
		this.owner = owner;
	}

	public final void perform() {
		if (this.owner.editing) {
			this.owner.editing = false;
			this.owner.centerCommand = this.owner.okCommand;
			this.owner.textBox.reset();
			this.owner.lines = new String[]{""};
		} else {
			this.owner.popup.close();
		}

	}
}
