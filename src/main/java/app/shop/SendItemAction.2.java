package app.shop;

public final class SendItemAction implements Action {
    private ConfirmOpenAction target;

    SendItemAction(ConfirmOpenAction target) {
        this.target = target;
    }

    public final void perform() {
        // The selected index is cast to byte, so values above 127 become negative.
        GameState.player.service.sendRequest((byte)1, (byte)TargetMenu.getSelectedIndex(this.target.owner));
        GameState.refreshScreen();
    }
}
