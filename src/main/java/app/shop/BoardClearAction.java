/*
 * Game action that passes its stored board to the static Board.clear each time it is performed.
 */
package app.shop;

public final class BoardClearAction implements GameAction {
    
    private Board target;
    
    BoardClearAction(Board target) {
        this.target = target;
    }

    @Override
    public final void perform() {
        Board.clear(this.target);
    }
}
