package app.shop;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The lucky wheel and the revive against the game-server stand-in, entered as ModLoopTest enters.
 */
public class WheelTest {

	@BeforeClass
	public static void start() throws Exception {
		ModLoopTest.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		ModLoopTest.stop();
	}

	@Before
	public void enter() throws Exception {
		new ModLoopTest().enter();
	}

	/** The loops end, the keys they held go, the game screen shows again. */
	@After
	public void leave() throws Exception {
		// Zeroing the indexes ends the loops; the 200 ms sleep lets them stop before key 5 is let
		// go and the wheel resets.
		kim_auto_quayso.index = 0;
		kim_auto_quaybosach.index = 0;
		kim_auto_muave.optionIndex = 0;
		Thread.sleep(200);
		GameState.keyHeld[5] = false;
		Monster.getInstance().reset();
		new ModLoopTest().leave();
	}

	static int books() {
		// Spins give template 13 or 17, so both count as books.
		return GameState.player.itemCounts[13] + GameState.player.itemCounts[17];
	}

	/** Opens the screen's popup (centre key on the game screen, else left) and picks a row. */
	static void pick(Account screen, int row) throws Exception {
		(screen == GameState.gameScreen ? screen.centerCmd : screen.leftCmd).action.perform();
		GameState.menu.cursor = row;
		Host.press(12);
	}

	/** Opened from the game screen's menu, fire spins for a ticket; "Quay Số" spins on and "Mua vé" buys. */
	@Test
	public void theWheelSpinsForATicketAndItsLoopKeepsSpinningAndBuysTickets() throws Exception {
		// Row 6 of the game screen's popup opens the wheel.
		pick(GameState.gameScreen, 6);
		assertEquals("Quay", GameState.currentScreen.centerCmd.label);
		Host.press(5);
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				// The starting bag holds one 13 and one ticket 76: the first spin uses that 76 and
				// makes two books.
				return Monster.getInstance().prize.startsWith("Nhận được Sách kỹ năng") && books() == 2;
			}
		});
		assertEquals(0, GameState.player.itemCounts[76]);
		pick(GameState.currentScreen, 0);
		pick(GameState.currentScreen, 1);
		assertEquals("Mua vé: Đặc Biệt", kim_auto_muave.getOptionLabel());
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return books() > 12 && GameState.player.itemCounts[76] > 10;
			}
		});
	}

	/** Past 60 in the bag the books are used, and the spins go on. */
	@Test
	public void quaySoBoSachUsesTheBooksWhenTheBagPasses60() throws Exception {
		kim_auto_muave.optionIndex = 1;
		new kim_auto_quaybosach().perform();
		// Some 20 spins a second; only the books' use makes the bag smaller.
		for (int i = 0; i < 1000 && GameState.player.getItemCount() <= 50; i++) {
			Thread.sleep(10);
		}
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return GameState.player.getItemCount() < 20;
			}
		});
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return GameState.player.getItemCount() > 25;
			}
		});
	}

	/** The wheel's "Đóng" stops the turn and shows the game screen. */
	@Test
	public void closingTheWheelStopsItsTurn() throws Exception {
		Monster.setActive(Monster.getInstance(), true);
		Host.press(5);
		Host.press(13);
		assertSame(GameState.gameScreen, GameState.currentScreen);
		// Both the running flag and the timer must be off.
		assertFalse(Monster.getInstance().running || Monster.getInstance().timer.isRunning());
	}

	/** The blow that takes the last hp offers "Hồi sinh": the server stands the player up at the start. */
	@Test
	public void deathOffersARevive() throws Exception {
		kimle.getInstance().sendMove(300, 300, 0);
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return GameState.player.idX == 300;
			}
		});
		// hp 10 with 10 pending: this blow takes the last hp.
		GameState.player.hp = 10;
		GameState.player.pendingDamage = 10;
		GameState.player.applyDamage();
		assertEquals("Hồi sinh", GameState.currentDialog.leftCmd.label);
		Host.press(12);
		assertNull(GameState.currentDialog);
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				// The revive puts the player back at 160 with full hp, 1000.
				return GameState.player.idX == 160 && GameState.player.hp == 1000;
			}
		});
		assertSame(GameState.gameScreen, GameState.currentScreen);
	}
}
