/*
 * A background loop that, while kim_menu_muanlk1.autoTick is set, steps through
 * kim_menu_macdo.lines, showing each line over the player and sending it as chat. While the switch
 * is off, it polls roughly every millisecond.
 */
package app.automation;

import java.util.Vector;

public class kim_menu_muanlk2 extends Thread {
    public int index;

    public Vector items;

    public kim_menu_muanlk2() {
        this.index = 0;
        this.items = new Vector();
    }

    /**
     * The loop never exits. Turning autoTick off only pauses rotation, and the thread keeps
     * polling.
     */
    public void run() {
        while (true) {
            if (kim_menu_muanlk1.autoTick) {
                this.rotateNotice();
            }
            kim_menu_muanlk1.sleepMillis(1L);
        }
    }

    // Posts the next macro line, then waits three seconds.
    public void rotateNotice() {
        // The index advances before it is used, so with three lines the posts go 1, 2, 0, 1 and so
        // on. Taking it modulo the current length keeps it in range when a save changes the number
        // of lines.
        ++this.index;
        this.index %= kim_menu_macdo.lines.length;
        GameCanvas.showChat(GameState.currentScreen.player,
                kim_menu_macdo.lines[this.index], 100);
        kimle.getInstance().sendChat(kim_menu_macdo.lines[this.index]);
        kim_menu_muanlk1.sleepMillis(3000L);
    }
}
