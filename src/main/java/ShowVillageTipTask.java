/**
 * Sets task mode 1, closes the menu and shows a message dialog with an empty title and a fixed
 * text.
 */
public final class ShowVillageTipTask implements Action {
    private GameCanvas canvas;

    ShowVillageTipTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public final void perform() {
        GameCanvas.taskMode = 1;
        GameState.closeMenu();
        canvas.showDialog(new MessageDialog("", "H\u00e3y \u0111i g\u1eb7p c\u00e1c ti\u1ec1n b\u1ed1i trong l\u00e0ng \u0111\u1ec3 h\u1ecdc v\u00f5 c\u00f4ng."));
    }
}
