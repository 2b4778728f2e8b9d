/**
 * Action that only calls confirm on the owning panel.
 */
public final class ForwardAction implements Action {
	private Panel2 owner;

	ForwardAction(Panel2 owner) {
		this.owner = owner;
	}

	public final void perform() {
		this.owner.confirm();
	}
}
