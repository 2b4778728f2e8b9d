package app.shop;

/**
 * Toggle auto action - Block auto mode in certain maps
 */
public final class ToggleAutoAction implements GameAction {
    
    private Board board;
    
    ToggleAutoAction(Board board) {
        this.board = board;
    }

    /**
     * Map ids 0, 200, 70 and 80 show a message and leave the board unchanged.
     */
    @Override
    public final void perform() {
        // Không cho bật auto ở một số bản đồ cụ thể
        if (Config.mapId == 0 || Config.mapId == 200 || Config.mapId == 70 || Config.mapId == 80) {
            Game.showMessage("Không thể bật auto ở đây.");
            return;
        }
        
        Board.toggleAuto(this.board);
    }
}
