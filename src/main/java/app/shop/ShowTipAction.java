/*
 * Game action that sets stage 1, closes the current dialog, then opens a dialog with an empty
 * title and a hint message.
 */
package app.shop;

public final class ShowTipAction implements GameAction {
    
    private GameState game;
    
    ShowTipAction(GameState game) {
        this.game = game;
    }

    @Override
    public final void perform() {
        GameState.stage = 1;
        Game.closeDialog();
        game.showDialog(new Dialog("", "Hãy đi gặp các tiền bối trong làng để học võ công."));
    }
}
