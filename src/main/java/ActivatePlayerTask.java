/**
 * Sets the player's state to 1, activates the right panel instead of the left, takes its value as
 * selected, and closes the menu.
 */
public final class ActivatePlayerTask implements Action {
    private Player player;

    ActivatePlayerTask(Player player) {
        this.player = player;
    }

    public final void perform() {
        player.state = 1;
        player.leftPanel.active = false;
        player.rightPanel.active = true;
        player.selectedValue = player.rightPanel.value;
        GameState.closeMenu();
    }
}
