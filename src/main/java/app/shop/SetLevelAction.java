/*
 * Game action that sends its level through kimle's sendLevel, with 1 as the second argument.
 */
package app.shop;

public final class SetLevelAction implements GameAction {
    
    private GameState game;
    private final int level;
    
    SetLevelAction(GameState game, int level) {
        this.game = game;
        this.level = level;
    }

    @Override
    public final void perform() {
        kimle.getInstance().sendLevel(level, 1);
        // The wait dialog is shown after the send call returns.
        Game.showWaitDialog();
    }
}
