/**
 * Action that ignores its panel and does nothing.
 */
public final class NoOpAction implements Action {
	NoOpAction(Panel2 owner) {
	}

	public final void perform() {
	}
}
