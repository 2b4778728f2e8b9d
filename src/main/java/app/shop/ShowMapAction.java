/*
 * Loads the map with the stored id and hands it to GameCanvas.showMap for this screen's map view,
 * with 500 as the last argument.
 */
package app.shop;

public final class ShowMapAction implements Action {
    private GameCanvas screen;
    private final int mapId;

    ShowMapAction(GameCanvas screen, int mapId) {
        this.screen = screen;
        this.mapId = mapId;
    }

    public final void perform() {
        GameCanvas.showMap(this.screen.mapView, Assets.loadMap(this.mapId), 500);
    }
}
