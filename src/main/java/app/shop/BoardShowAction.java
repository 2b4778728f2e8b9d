/*
 * Game action that passes its stored board to the static Board.show when performed.
 */
package app.shop;

public final class BoardShowAction implements GameAction {
    
    private Board board;
    
    BoardShowAction(Board board) {
        this.board = board;
    }

    @Override
    public final void perform() {
        Board.show(this.board);
    }
}
