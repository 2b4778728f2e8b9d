/*
 * Background loop that, while the auto-chat switch is on, steps through the saved lines in
 * kim_menu_macdo.itemList. Each line is shown above the player and sent as chat, with a 3-second
 * wait after each one.
 */
import java.util.Vector;

public class kim_menu_muanlk2 extends Thread
{
	public int tickIndex = 0;
    public Vector tickList = new Vector();
	public void run() {
		for (;;) {
			if (kim_menu_muanlk1.autoRunning) {
				advance();
			}
			kim_menu_muanlk1.pause(1L);
		}
    }
    public void advance() {
		tickIndex += 1;
		// splitLines always returns at least one element, so the modulus is never zero while
		// itemList is set; with three lines the index runs 1, 2, 0, 1, so the second line is sent
		// first.
		tickIndex %= kim_menu_macdo.itemList.length;
		GameScreen.showChatBubble(GameMain.currentScreen.player, kim_menu_macdo.itemList[tickIndex], 100);
		kimle.getInstance().sendChat(kim_menu_macdo.itemList[tickIndex]);
		kim_menu_muanlk1.pause(3000);
    }
}
