/*
 * Sends an open-item request with mode 1 and the index selected in the owner's target menu
 * (narrowed to a byte), then closes the dialog.
 */
package app.shop;

public final class OpenItemAction implements Action {
    private OpenConfirmAction target;

    OpenItemAction(OpenConfirmAction target) {
        this.target = target;
    }

    public final void perform() {
        kimle.getInstance().openItem((byte)1, (byte)TargetMenu.getSelectedIndex(this.target.owner));
        GameState.closeDialog();
    }
}
