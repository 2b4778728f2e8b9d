/*
 * Between showing and closing a wait dialog, replaces the shared auto-task grid with a new
 * zero-filled array sized Config.width by Config.height and sets the game stage to 2.
 */
package app.shop;

public final class AutoTaskInitAction implements GameAction {
    
    AutoTaskInitAction(GameState game) {
    }

    public final void perform() {
        Game.showWaitDialog();
        
        try {
            GameState.autoTaskMap = new byte[Config.width][Config.height];
            GameState.stage = 2;
        } catch (Exception e) {
            new StringBuffer().append("loi set auto task ").append(e.toString()).toString();
        }

        // Runs after the try block even when an exception was caught there, so the dialog opened
        // above is closed in that case too.
        Game.closeDialog();
    }
}
