/*
 * Flips the static flag that all boards share, so the board given to the constructor has no effect
 * on which value changes.
 */
package app.shop;

/**
 * Toggles the board flag
 */
public final class ToggleBoardFlagAction implements GameAction {
    
    ToggleBoardFlagAction(Board board) {
    }

    @Override
    public final void perform() {
        Board.flag = !Board.flag;
    }
}
