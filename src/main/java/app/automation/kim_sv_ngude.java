/*
 * Menu action that points ServerConfig at a fixed server-list address, then opens the stored
 * SceneManager.
 */
package app.automation;

public final class kim_sv_ngude implements Action {

    private SceneManager menu;

    kim_sv_ngude(SceneManager menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        ServerConfig.serverUrl = "http://servers.example/srvips/ngude2.txt";
        menu.open();
    }
}
