package app.shop;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the game screen draws for the toggles, the lock loop and the ping.
 */
public class ModHudTest {

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		// The HUD texts come from the game screen, so the game is entered once for the class.
		GameState.enterGame();
	}

	@AfterClass
	public static void stop() {
		// Leaves another screen showing for the classes that run after this one.
		Screen.getInstance().show();
	}

	/** Paints the game screen and gives the texts drawn on it that lie inside the screen. */
	static Vector paintedTexts() {
		final Vector texts = new Vector();
		// Only the texts count: the other calls do nothing here.
		GameState.gameScreen.paint(new Graphics() {
			public void setColor(int rgb) {
			}

			public void setFont(javax.microedition.lcdui.Font font) {
			}

			public void setClip(int x, int y, int width, int height) {
			}

			public void fillRect(int x, int y, int width, int height) {
			}

			public void drawLine(int x1, int y1, int x2, int y2) {
			}

			public void drawImage(javax.microedition.lcdui.Image image, int x, int y, int anchor) {
			}

			public void drawRegion(javax.microedition.lcdui.Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
			}

			public void drawString(String text, int x, int y, int anchor) {
				// Keeps only texts whose translated y lies from 0 up to, but not including, the
				// last row of height rowHeight.
				if (y + getTranslateY() >= 0 && y + getTranslateY() < GameState.screenHeight - Account.rowHeight) {
					texts.addElement(text);
				}
			}
		});
		return texts;
	}

	@Test
	public void theHudShowsThePlayerAndTheTogglesThatAreOn() {
		GameState.player.hp = 70;
		GameState.player.maxHp = 100;
		kim_up_auto.state = 1;
		kim_up_khoatoado.state = 1;
		// Captured while both toggles are on. They are switched off before the asserts, so a
		// failure cannot leave them on.
		Vector texts = paintedTexts();
		assertTrue(texts.contains(kim_up_khoatoado.getStatus()));
		kim_up_auto.state = 0;
		kim_up_khoatoado.state = 0;
		assertTrue(texts.contains("HP: 70 / 100"));
		assertTrue(texts.contains("Auto UP: ON"));
		// A fresh paint with auto off no longer draws its label.
		assertFalse(paintedTexts().contains("Auto UP: ON"));
	}

	@Test
	public void theLockWalksBackOnlyWhenAwayOrOffMap22() throws Exception {
		// 5 * 16 = 80 px is tile 5, so the saved place reads "5.5".
		Config.mapId = 22;
		GameState.player.hp = 100;
		GameState.player.idX = 5 * 16;
		GameState.player.idY = 5 * 16;
		new kim_up_khoatoado().perform();
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() throws Exception {
				return "Đã lưu toạ độ up: 5.5".equals(ItemsTest.shown());
			}
		});
		// A tile away it stays for a turn of its loop (1 s).
		GameState.player.idX = 6 * 16;
		// 1.5 s covers more than one turn of the loop.
		Thread.sleep(1500);
		assertEquals(6 * 16, GameState.player.idX);
		// Three tiles away, it walks back to 80.
		GameState.player.idX = 8 * 16;
		waitForX(5 * 16);
		// Off map 22, even one tile away brings it back.
		Config.mapId = 1;
		GameState.player.idX = 6 * 16;
		waitForX(5 * 16);
		kim_up_khoatoado.state = 0;
		GameState.closeDialog();
	}

	static void waitForX(final int x) throws Exception {
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return GameState.player.idX == x;
			}
		});
	}

	@Test
	public void thePingTimesAConnectionAndTheScreenShowsIt() throws Exception {
		// KimPing's port is a short: a free one below 32768.
		ServerSocket server = null;
		// A taken port throws and is skipped; the loop ends at the first port that binds.
		for (int port = 20000; server == null; port++) {
			try {
				server = new ServerSocket(port);
			} catch (Exception e) {
			}
		}
		// accept() fails after 5 s instead of hanging if no ping arrives.
		server.setSoTimeout(5000);
		KimPing.server = "localhost";
		KimPing.port = (short) server.getLocalPort();
		// -1 means no result yet; the wait below allows 50 × 20 ms = 1 s.
		KimPing.delay = -1;
		// Row 5 of page 1 is the ping entry.
		new Page(1).perform();
		((MenuItem) GameState.menu.items.elementAt(5)).action.perform();
		// Accepting and closing the connection completes one timed ping.
		server.accept().close();
		for (int i = 0; i < 50 && KimPing.delay < 0; i++) {
			Thread.sleep(20);
		}
		assertTrue(paintedTexts().contains("Ping: " + KimPing.delay + "ms"));
		// OFF, and once the loop spins on the switch, ON again: it pings again.
		final KimPing ping = (KimPing) ((MenuItem) GameState.menu.items.elementAt(5)).action;
		ping.perform();
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return ping.getState() == Thread.State.RUNNABLE;
			}
		});
		ping.perform();
		// A second accepted connection shows that it pinged again.
		server.accept().close();
		KimPing.cinitclone();
		server.close();
		GameState.menu.active = false;
	}
}
