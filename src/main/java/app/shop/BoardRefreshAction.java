/*
 * Game action that refreshes its board and then shows the global scene, in that order.
 */
package app.shop;

public final class BoardRefreshAction implements GameAction {
    
    private Board board;
    
    BoardRefreshAction(Board board) {
        this.board = board;
    }

    @Override
    public final void perform() {
        board.refresh();
        Game.scene.show();
    }
}
