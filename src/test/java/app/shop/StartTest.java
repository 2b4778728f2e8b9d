/*
 * Starts the program once through Host, then checks that the server list is the first screen and
 * that the popup runs the action of the entry chosen by keys.
 */
package app.shop;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	@Test
	public void theServerListIsTheFirstScreen() {
		assertNotNull(GameState.canvas);
		assertSame(Screen.getInstance(), GameState.currentScreen);
		assertTrue(GameState.currentScreen instanceof MenuManager);
	}

	static int ran;

	@Test
	public void thePopupMenuRunsTheChosenEntry() throws Exception {
		Vector items = new Vector();
		items.addElement(new MenuItem("A", new Action() {
			public void perform() {
				ran = 1;
			}
		}));
		items.addElement(new MenuItem("B", new Action() {
			public void perform() {
				ran = 2;
			}
		}));
		GameState.menu.setItems(items, 3);
		// Key 8 moves to the second entry and key 12 chooses it, so ran is 2 and the menu closes.
		Host.press(8);
		Host.press(12);
		assertEquals(2, ran);
		assertFalse(GameState.menu.active);
	}
}
