/*
 * Menu action that points ServerConfig at kim_menu_customsv.serverLink, then opens the stored
 * SceneManager.
 */
package app.automation;

public final class kim_sv_customsv implements Action {

    private SceneManager menu;

    kim_sv_customsv(SceneManager menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        ServerConfig.serverUrl = kim_menu_customsv.serverLink;
        menu.open();
    }
}
