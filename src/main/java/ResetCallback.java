/**
 * Resets the global game state, then moves the owner's selection to index 0 and empties its
 * entries list.
 */
public final class ResetCallback implements Action {
    private Owner owner;

    ResetCallback(Owner owner) {
        this.owner = owner;
    }

    public final void perform() {
        GameState.instance.reset();
        this.owner.selectedIndex = 0;
        this.owner.entries.removeAllElements();
    }
}
