/**
 * Closes the dialog, allocates an empty task grid of Config.rows by Config.columns bytes, sets
 * task mode 2, then closes the menu.
 */
public final class AllocateBufferTask implements Action {
    AllocateBufferTask(GameCanvas canvas) {
    }

    public final void perform() {
        GameState.closeDialog();
        try {
            GameCanvas.taskGrid = new byte[Config.rows][Config.columns];
            GameCanvas.taskMode = 2;
        } catch (Exception e) {
            new StringBuffer("loi set auto task ").append(e.toString()).toString();
        }
        GameState.closeMenu();
    }
}
