/*
 * Game action that switches the player state to its second tab: it sets tab index 1, moves the
 * selected flag from the first tab to the second, copies the second tab's value, and closes the
 * dialog.
 */
package app.shop;

public final class SetPlayerStateAction implements GameAction {
    
    private PlayerState state;
    
    SetPlayerStateAction(PlayerState state) {
        this.state = state;
    }

    @Override
    public final void perform() {
        state.tab = 1;
        state.firstTab.selected = false;
        state.secondTab.selected = true;
        state.currentValue = state.secondTab.value;
        Game.closeDialog();
    }
}
