/**
 * Selects entry index through the owner's controller with a second argument of 1, then closes the
 * dialog.
 */
public final class SetTargetIndexTask implements Action {
    private GameCanvas owner;
    private final int index;

    SetTargetIndexTask(GameCanvas owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final void perform() {
        owner.controller.select(index, 1);
        GameState.closeDialog();
    }
}
