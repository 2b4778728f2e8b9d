package app.shop;

import java.util.Vector;

public class ChatRotator
        extends Thread {
    public int index = 0;
    public Vector messages = new Vector();

    public void run() {
        while (true) {
            if (RecordStorage.chatOn)
                rotate();
            // The 1 ms sleep keeps the loop from spinning while chat is off.
            RecordStorage.sleep(1);
        }
    }

    // point at the next saved nick and send it
    public void rotate() {
        index++;
        // Wraps after the last nick. An empty nick list makes the remainder throw.
        index %= NickForm.nicks.length;
        GameState.showChat(Game.currentState.player, NickForm.nicks[index], 100);
        kimle.getInstance().sendChat(NickForm.nicks[index]);
        RecordStorage.sleep(3000);
    }
}
