/**
 * Pauses the world, drops the overlay, changes to the pending map if anything is pending, resumes,
 * moves the controller to (-500, 0, 0), then revives and restarts the canvas.
 */
public final class CheckAndRestartTask implements Action {
    private GameCanvas canvas;

    CheckAndRestartTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public final void perform() {
        GameState.world.pause();
        canvas.overlay = null;
        // -1 means nothing pending; a pending zone alone still calls changeMap with pendingMapId,
        // which may then be -1.
        if (canvas.pendingMapId != -1 || canvas.pendingZoneId != -1) {
            canvas.changeMap(canvas.pendingMapId);
            new StringBuffer("KIEM TRA = ").append(canvas.pendingMapId).toString();
        }
        GameState.world.resume();
        canvas.controller.moveTo(-500, 0, 0);
        try {
            // If revive throws, restart is skipped and the error is dropped.
            GameCanvas.revive(canvas);
            canvas.restart();
        } catch (Exception e2) {
        }
    }
}
