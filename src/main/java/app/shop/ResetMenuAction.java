/*
 * Game action that drops the active form, resets the menu manager and shows the screen.
 */
package app.shop;

public final class ResetMenuAction implements GameAction {
    
    ResetMenuAction(GameState game) {
    }

    @Override
    public final void perform() {
        Game.activeForm = null;
        MenuManager.getInstance().reset();
        Screen.getInstance().show();
    }
}
