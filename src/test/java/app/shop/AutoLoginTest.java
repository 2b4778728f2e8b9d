package app.shop;

import static org.junit.Assert.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import stub.GameServer;

/**
 * Picking a character by hand, the auto-login worker and a dropped link, against the stand-in,
 * in this order: the drop leaves a worker waiting out its 10 minutes.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AutoLoginTest {

	static GameServer server;

	static boolean[] flags;

	@BeforeClass
	public static void start() throws Exception {
		ModLoopTest.start();
		server = ModLoopTest.server;
		Screen.getInstance().reset();
		LoginScreen.user = "auto";
		// The helper flags are saved here so that stop can put them back after the worker has
		// changed them.
		flags = new boolean[] { kim_up_auto.enabled, kim_party.enabled, kim_up_bomhp.enabled, kim_up_cds.active, kim_muanlk.running, kim_up_khoatoado.active, kim_up_caythan.stopped };
	}

	@AfterClass
	public static void stop() throws Exception {
		// The worker the drop started stops the helpers first; then they are set back.
		for (int i = 0; i < 300 && kim_up_caythan.stopped; i++) {
			Thread.sleep(10);
		}
		kim_up_auto.enabled = flags[0];
		kim_party.enabled = flags[1];
		kim_up_bomhp.enabled = flags[2];
		kim_up_cds.active = flags[3];
		kim_muanlk.running = flags[4];
		kim_up_khoatoado.active = flags[5];
		kim_up_caythan.stopped = flags[6];
		kim_autologin.enabled = false;
		GameState.currentDialog = null;
		Screen.getInstance().show();
	}

	static void waitFor(Account screen, int seconds) throws Exception {
		// seconds × 100 polls of 10 ms: 3 gives 300 polls, about 3 s.
		for (int i = 0; i < seconds * 100 && GameState.currentScreen != screen; i++) {
			Thread.sleep(10);
		}
		assertSame(screen, GameState.currentScreen);
	}

	@Test
	public void a_aCharacterPickedByHandEntersTheGameAndItsSlotIsKept() throws Exception {
		Session.getInstance().login();
		waitFor(BagScreen.getInstance(), 3);
		// Slot 1, so the next test can check that the worker returns to the same slot.
		BagScreen.getInstance().selectedIndex = 1;
		Host.press(5);
		waitFor(GameState.gameScreen, 3);
		ItemsServerTest.settle();
		assertEquals(1, kim_autologin.index);
		assertNull(BagScreen.instance);
		assertEquals(1, Account.player.level);
	}

	@Test
	public void b_theWorkerLogsBackInToTheSameSlotAndWearsTheOutfits() throws Exception {
		kim_autologin.enabled = true;
		kim_up_caythan.stopped = false;
		// Level 0 first, so that reading 1 afterwards proves the worker entered the game again.
		Account.player.level = 0;
		kim_autologin.startIfEnabled();
		// Waits up to 70 s (7000 × 10 ms) for the worker to set stopped.
		for (int i = 0; i < 7000 && !kim_up_caythan.stopped; i++) {
			Thread.sleep(10);
		}
		ItemsServerTest.settle();
		assertSame(GameState.gameScreen, GameState.currentScreen);
		assertEquals(1, Account.player.level);
		assertEquals("Áo Lôi Công", Assets.getTemplate(Account.player.bodyId).name);
	}

	@Test
	public void c_aDroppedLinkGoesBackToTheListThroughOnDisconnect() throws Exception {
		// Relies on the login the earlier tests made; NAME_ASCENDING keeps that order.
		server.stop();
		// The bag is emptied last.
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return Character.items.isEmpty();
			}
		});
		assertSame(Screen.getInstance(), GameState.currentScreen);
		assertNull(GameState.connection);
	}
}
