package app.shop;

import java.util.Vector;

// While enabled, sends the saved item lines one after another every 3 seconds
public class kim_menu_muanlk2 extends Thread {
    public int index = 0;
    public Vector vector = new Vector();

    /**
     * While off, the running flag is polled every 1 ms. While on, each advance also waits 3 s.
     */
    public void run() {
        while (true) {
            if (kim_menu_muanlk1.running) {
                this.advance();
            }
            kim_menu_muanlk1.pause(1L);
        }
    }

    public void advance() {
        // The index moves before use. With 3 lines starting from 0, the order sent is 1, 2, 0.
        // itemLines must be non-null here.
        this.index++;
        this.index %= kim_menu_macdo.itemLines.length;
        GameState.showChat(Game.currentState.player, kim_menu_macdo.itemLines[this.index], 100);
        kimle.getInstance().sendChat(kim_menu_macdo.itemLines[this.index]);
        kim_menu_muanlk1.pause(3000L);
    }
}
