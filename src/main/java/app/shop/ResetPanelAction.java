/*
 * Menu action that only calls reset on the shop panel it was built with.
 */
package app.shop;

public final class ResetPanelAction implements Action {
    private ShopPanel panel;

    ResetPanelAction(ShopPanel panel) {
        this.panel = panel;
    }

    public final void perform() {
        this.panel.reset();
    }
}
