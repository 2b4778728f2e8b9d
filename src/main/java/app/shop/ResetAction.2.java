package app.shop;

public final class ResetAction implements Action {
    private ShopPanel panel;

    ResetAction(ShopPanel panel) {
        this.panel = panel;
    }

    public final void perform() {
        // All work is done by the panel's reset.
        this.panel.reset();
    }
}
