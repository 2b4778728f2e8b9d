/*
 * Checks the mod menu with no server. The game is entered locally once, keys go through
 * Host.press, and label reads the menu entries by index. After each test the menu is made inactive
 * and the dialog is closed. Static switches a test changed are restored with cinitclone.
 */
package app.shop;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mod menu from the game screen's soft key, its pages and the checks of its entries that
 * need no server.
 */
public class ModMenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		GameState.enterGame();
	}

	@AfterClass
	public static void stop() {
		Screen.getInstance().show();
	}

	@After
	public void close() {
		GameState.menu.active = false;
		GameState.closeDialog();
	}

	static String label(int i) {
		return ((MenuItem) GameState.menu.items.elementAt(i)).label;
	}

	@Test
	public void theLeftSoftKeyOfTheGameScreenOpensTheEightEntries() throws Exception {
		// Key 12 opens the eight entries with the cursor at 0. Six presses of 8 bring it to entry
		// 6, whose page starts with "Bơm HP: OFF".
		Host.press(12);
		assertTrue(GameState.menu.active);
		assertEquals(8, GameState.menu.items.size());
		assertEquals("Xa Phu", label(0));
		assertEquals("Auto UP: OFF", label(1));
		assertEquals("Chế Độ: Level", label(2));
		assertEquals("Auto PT: OFF", label(4));
		assertEquals("Chức Năng VIP", label(6));
		assertEquals("CONFIG", label(7));
		for (int i = 0; i < 6; i++) {
			Host.press(8);
		}
		Host.press(12);
		assertEquals("Bơm HP: OFF", label(0));
		assertEquals("Mua NLK: OFF", label(5));
	}

	/**
	 * Types the speed on the keys and presses OK: first from the entry itself, then from the
	 * CONFIG page that a bad value reopens.
	 */
	private static void typeSpeed(String text) throws Exception {
		// After a refused value, the menu is active at the speed entry, so key 12 reopens the
		// input. The first call opens the input through tocdo_1 instead.
		if (GameState.menu.active) {
			Host.press(12);
		} else {
			new tocdo_1(1).perform();
		}
		assertSame(GameState.inputBox, GameState.currentDialog);
		assertEquals("SPEED: " + tocdo_1.giay1 + "ms", GameState.inputBox.title);
		for (int i = 0; i < text.length(); i++) {
			GameState.canvas.keyPressed(text.charAt(i));
		}
		Host.press(12);
	}

	@Test
	public void theSpeedIsTakenFrom10To80AndABadOneReopensConfigAtTheSpeedEntry() throws Exception {
		// Each bad input has its message at the same index. The speed stays 32, the field mode set
		// to 1 beforehand is back to 0, and CONFIG reopens at cursor 0.
		String[] bad = { "", "9", "81", "abc" };
		String[] said = { "Vui lòng cài đặt tốc độ và thử lại", "Giá trị cho phép từ: 10 đến 100",
				"Giá trị cho phép từ: 10 đến 100", "Vui lòng chỉ nhập số." };
		for (int i = 0; i < bad.length; i++) {
			GameState.inputBox.textField.mode = 1;
			typeSpeed(bad[i]);
			assertEquals(said[i], ItemsTest.shown());
			assertEquals(32, tocdo_1.giay);
			assertEquals(0, GameState.inputBox.textField.mode);
			assertTrue(GameState.menu.active);
			assertEquals(0, GameState.menu.cursor);
			assertEquals("SPEED: 32ms", label(0));
		}
		// 80 is accepted and stored as the text "80" in giay1.
		typeSpeed("80");
		assertEquals("Tốc độ game là: 80", ItemsTest.shown());
		assertEquals("80", tocdo_1.giay1);
		tocdo_1.cinitclone();
	}

	@Test
	public void theGameAutoIsRefusedOnMap0AndTogglesElsewhere() throws Exception {
		new BoardShowAction(Game.autoPlay).perform();
		assertEquals("Auto: OFF", label(0));
		// Map 0 refuses the auto and leaves it off, while map 1 turns it on.
		Config.mapId = 0;
		new ToggleAutoAction(Game.autoPlay).perform();
		assertEquals("Không thể bật auto ở đây.", ItemsTest.shown());
		assertFalse(Game.autoPlay.running);
		Config.mapId = 1;
		new ToggleAutoAction(Game.autoPlay).perform();
		assertTrue(Game.autoPlay.running);
		assertEquals("Auto: ON", label(0));
		// Raising the flag and refreshing the board keeps the game screen current. Clearing turns
		// both the auto and the flag off.
		new ToggleBoardFlagAction(Game.autoPlay).perform();
		new BoardRefreshAction(Game.autoPlay).perform();
		assertEquals("Cờ: ON", label(1));
		assertSame(GameState.gameScreen, GameState.currentScreen);
		new BoardClearAction(Game.autoPlay).perform();
		assertFalse(Game.autoPlay.running || Board.flag);
	}

	@Test
	public void theModeCyclesIsSavedAndReadBack() {
		// One step gives "Xu", saved as 1. Two more steps return to "Level", saved as 0, so the
		// mode cycles through three values.
		new kim_setup().perform();
		assertEquals("Chế Độ: Xu", label(2));
		assertEquals(2, GameState.menu.cursor);
		assertEquals(1, kim_setup.load());
		new kim_setup().perform();
		new kim_setup().perform();
		assertEquals("Chế Độ: Level", kim_setup.modeLabel());
		assertEquals(0, kim_setup.load());
	}

	@Test
	public void theSwitchesStepTheirLabels() throws Exception {
		// One step sets range 450 with the cursor on entry 5.
		new danhlan().perform();
		assertEquals(5, GameState.menu.cursor);
		assertEquals("Tầm Lan: 450", danhlan.rangeLabel());
		new Page(1).perform();
		assertEquals("Thông báo: Tắt", label(1));
		assertEquals("Tắt Map: Tắt", label(7));
		danhlan.cinitclone();
		// While the notice switch is off, show opens nothing. Once it is on, the text is shown.
		thongbao.show("A", true);
		assertNull(GameState.currentDialog);
		new thongbao().perform();
		thongbao.show("B", true);
		assertEquals("B", ItemsTest.shown());
		thongbao.cinitclone();
	}

	@Test
	public void partyNamesMatchOnlyWhenTheSavedOneIsLowercase() {
		String saved = kim_ds_party.account1;
		// Only a lowercase saved name matches: "kim" matches "Kim", but "Kim" does not.
		kim_ds_party.account1 = "kim";
		assertTrue(kim_party.matchesFirst("Kim"));
		kim_ds_party.account1 = "Kim";
		assertFalse(kim_party.matchesFirst("Kim"));
		kim_ds_party.account1 = saved;
	}
}
