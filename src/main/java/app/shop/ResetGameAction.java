/*
 * Game action that closes the dialog, resets the game screen, shows the screen, calls
 * Config.setMap(0, null) and resets the menu manager.
 */
package app.shop;

public final class ResetGameAction implements GameAction {
    
    ResetGameAction(GameState gameState) {
    }

    @Override
    public final void perform() {
        Game.closeDialog();
        Game.gameScreen.reset();
        Screen.getInstance().show();
        Config.setMap(0, null);
        MenuManager.getInstance().reset();
    }
}
