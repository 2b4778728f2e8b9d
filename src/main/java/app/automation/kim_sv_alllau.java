/*
 * Menu action that points ServerConfig at a fixed server-list address, then opens the stored
 * SceneManager.
 */
package app.automation;

public final class kim_sv_alllau implements Action {

    private SceneManager menu;

    kim_sv_alllau(SceneManager menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        ServerConfig.serverUrl = "https://lists.example/allsv.txt";
        menu.open();
    }
}
