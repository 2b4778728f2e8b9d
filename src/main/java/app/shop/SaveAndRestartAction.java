/*
 * Game action that hides the scene, applies any pending map selection, shows the scene again,
 * sends a move through kimle, then saves and restarts the game.
 */
package app.shop;

public final class SaveAndRestartAction implements GameAction {
    
    private GameState game;
    
    SaveAndRestartAction(GameState game) {
        this.game = game;
    }

    @Override
    public final void perform() {
        Game.scene.hide();
        Game.overlay = null;
        
        // If either field is not -1, selectedMap is applied, even when only selectedIndex was set.
        if (game.selectedMap != -1 || game.selectedIndex != -1) {
            game.applySelection(game.selectedMap);
            // Debug message; the result is not used
            new StringBuffer().append("KIEM TRA = ").append(game.selectedMap).toString();
        }
        
        Game.scene.show();
        kimle.getInstance().sendMove(-500, 0, 0);
        
        // Any exception from save or restart is ignored, and restart is skipped when save throws.
        try {
            GameState.save(game);
            game.restart();
        } catch (Exception e) {
            // Ignore
        }
    }
}
