/*
 * Builds a menu with one entry per map id in the current sprite data, each labelled with that
 * map's name. Each entry's BuyCheckAction carries the list position and the map id. Nothing
 * happens when no sprite data is loaded.
 */
package app.shop;

import java.util.Vector;

public final class ShowListAction implements Action {

    final GameCanvas screen;

    ShowListAction(GameCanvas screen) {
        this.screen = screen;
    }

    public final void perform() {
        SpriteData data;
        if ((data = Assets.getSpriteData()) != null) {
            Vector entries = new Vector();
            for (int i = 0; i < data.mapIds.length; i++) {
                entries.addElement(new MenuItem(Assets.tenmap[data.mapIds[i]], new BuyCheckAction(this, data, i, data.mapIds[i])));
            }
            GameState.menu.setItems(entries, 3);
        }
    }
}
