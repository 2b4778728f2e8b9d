/*
 * Drives login, server-list loading and in-game requests against a stub game server that also
 * serves the list over HTTP. Setup points the custom list link at the stub's list port, then waits
 * until one server is loaded and no dialog remains. login and enter clear the dialog, show the
 * server menu and wait through ItemsServerTest.settle, so each test starts from a new session.
 * Teardown closes the session, stops the server and restores the saved link.
 */
package app.shop;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.GameServer;

/**
 * The login side and the link against the game-server stand-in.
 */
public class NetTest {

	static GameServer server;

	static MenuManager menu;

	static String link;

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		server = GameServer.start(0, 0);
		menu = (MenuManager) Screen.getInstance();
		// Saved so that teardown can put the link back for other classes.
		link = kim_menu_customsv.serverLink;
		kim_menu_customsv.serverLink = "http://localhost:" + server.list.getLocalPort() + "/list.txt";
		new kim_sv_customsv(menu).perform();
		// Waits up to 300 × 10 ms for the list to load and its dialog to close.
		for (int i = 0; i < 300 && MenuManager.serverPorts.length != 1 | GameState.currentDialog != null; i++) {
			Thread.sleep(10);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		Session.getInstance().close();
		server.stop();
		GameState.currentDialog = null;
		menu.show();
		kim_menu_customsv.serverLink = link;
	}

	/** Logs in as user and waits for the reply. */
	static void login(String user) throws Exception {
		LoginScreen.user = user;
		GameState.currentDialog = null;
		menu.show();
		Session.getInstance().login();
		ItemsServerTest.settle();
	}

	static void enter(int character) throws Exception {
		login("kim");
		kimle.getInstance().selectCharacter(character, 1);
		ItemsServerTest.settle();
	}

	@Test
	public void theListComesFromTheCustomLinkAndIsReadBackAtTheNextStart() {
		assertEquals("Máy chủ thử", MenuManager.serverNames[0]);
		assertEquals("localhost", MenuManager.serverAddresses[0]);
		// Ports are kept as a short, and & 0xFFFF recovers ports above 32767. For example, 40000
		// is stored as -25536, and -25536 & 0xFFFF gives 40000 again.
		assertEquals(server.game.getLocalPort(), MenuManager.serverPorts[0] & 0xFFFF);
		// A new MenuManager must read the saved list back.
		assertEquals("Máy chủ thử", new MenuManager().serverNames[0]);
	}

	@Test
	public void theLoginBringsTheCharacterList() throws Exception {
		login("kim");
		assertSame(BagScreen.getInstance(), GameState.currentScreen);
		assertEquals("kim_moi", BagScreen.getInstance().characters[1].name);
	}

	@Test
	public void aCharacterEntersTheMapWithItsStatsBagAndNeighbours() throws Exception {
		enter(1);
		assertSame(GameState.gameScreen, GameState.currentState);
		assertSame(GameState.gameScreen, Game.scene);
		assertEquals(22, Config.mapId);
		assertEquals(1000, Account.player.maxHp);
		assertEquals("Thẻ mua bán", Assets.getTemplate(((EquipSlot) Character.items.elementAt(0)).templateId).name);
		assertEquals("hoa", ((GameCharacter) GameState.gameScreen.characters.elementAt(0)).getName());
	}

	@Test
	public void aPotionRaisesHpAndLowersTheCountABuyLowersGoldAndAddsTheItem() throws Exception {
		enter(1);
		kimle.getInstance().usePotion(94);
		kimle.getInstance().buyItem(116);
		// Waits until gold leaves 5000. Buying item 116 takes 100 (5000 to 4900), and the potion
		// takes count 3 to 2 with hp set to 700.
		for (int i = 0; i < 300 && Account.player.gold == 5000; i++) {
			Thread.sleep(10);
		}
		assertEquals(700, Account.player.hp);
		assertEquals(2, Account.player.itemCounts[94]);
		assertEquals(4900, Account.player.gold);
		assertEquals("Vải 4", Assets.getTemplate(((EquipSlot) Character.items.lastElement()).templateId).name);
	}

	@Test
	public void thePresetListsComeThroughTheStandInAsProxy() throws Exception {
		String port = "" + server.list.getLocalPort();
		// Sends both HTTP and HTTPS list fetches through the stub. The stub's certificate is
		// trusted through the given trust store.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", port);
		System.setProperty("https.proxyHost", "localhost");
		System.setProperty("https.proxyPort", port);
		System.setProperty("javax.net.ssl.trustStore", "target/standin.p12");
		System.setProperty("javax.net.ssl.trustStorePassword", "standin");
		try {
			MenuManager.serverNames = new String[0];
			new kim_sv_ngude(menu).perform();
			for (int i = 0; i < 300 && MenuManager.serverNames.length == 0; i++) {
				Thread.sleep(10);
			}
			assertEquals(1, MenuManager.serverNames.length);
			MenuManager.serverNames = new String[0];
			new kim_sv_alllau(menu).perform();
			for (int i = 0; i < 1000 && MenuManager.serverNames.length == 0; i++) {
				Thread.sleep(10);
			}
			// The alllau preset must set this list address, and the fetch must still yield one
			// server.
			assertEquals("https://lists.example/main/allsv.txt", ServerConfig.serverListUrl);
			assertEquals(1, MenuManager.serverNames.length);
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("https.proxyHost");
		}
	}

	@Test
	public void anEmptyCustomLinkLoadsNothingAndSaysSo() throws Exception {
		String[] names = MenuManager.serverNames;
		// With an empty link, the existing list array stays the same object.
		kim_menu_customsv.serverLink = "";
		new kim_sv_customsv(menu).perform();
		// The failure message has an OK key; the loading message had none.
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return GameState.currentDialog == GameState.messageBox && GameState.messageBox.leftCmd != null;
			}
		});
		assertEquals("OK", GameState.messageBox.leftCmd.label);
		assertSame(names, MenuManager.serverNames);
		GameState.closeDialog();
	}

	@Test
	public void aLockOutMessageQuitsOnOk() throws Exception {
		// The user "khoa" gets a message whose OK runs an ExitAction.
		login("khoa");
		assertSame(GameState.messageBox, GameState.currentDialog);
		assertTrue(GameState.messageBox.leftCmd.action instanceof ExitAction);
	}

	@Test
	public void partyAndChatRepliesReachTheGame() throws Exception {
		enter(1);
		// The party and chat replies must reach the game with no dialog left open.
		kimle.getInstance().createParty(Account.player.id);
		kimle.getInstance().inviteParty(501, 0);
		kimle.getInstance().sendChat("xin chào");
		ItemsServerTest.settle();
		assertEquals("hoa", ((GameCharacter) Character.partyMembers.elementAt(1)).name);
		assertTrue(Game.party.changed);
		// The line comes back over the speaker; no box stops the game screen.
		assertEquals("xin chào", GameState.chatText);
		assertSame(Account.player, GameState.chatTarget);
		assertNull(GameState.currentDialog);
	}

	@Test
	public void leavingTheGameEndsTheLinkAndGoesBackToTheList() throws Exception {
		enter(1);
		// The right command ends the link, empties the bag and sets map 0.
		GameState.gameScreen.rightCmd.action.perform();
		assertSame(menu, GameState.currentScreen);
		assertNull(GameState.connection);
		assertEquals(0, Config.mapId);
		assertEquals(0, Character.items.size());
	}

	@Test
	public void closingALoginDialogEndsTheLinkAndTheAccountFormsCancelGoesBackToTheTopOfTheList() throws Exception {
		login("kim");
		// Clearing the wait dialog also drops the connection.
		GameState.showWaitDialog();
		new ClearWindowAction(GameState.canvas).perform();
		assertNull(GameState.currentDialog);
		assertNull(GameState.connection);
		// The character list's "Trở về", then the server list's "Menu", "Tài khoản".
		Host.press(13);
		Host.press(12);
		Host.press(12);
		FormsTest.assertShown((Displayable) GameState.activeForm);
		// Cancelling with a BACK command must reset selected from 1 to 0.
		menu.selected = 1;
		((LoginScreen) ItemsTest.entry(0).action).commandAction(new Command("Hủy", Command.BACK, 1), null);
		assertNull(GameState.activeForm);
		assertEquals(0, menu.selected);
		assertSame(menu, GameState.currentScreen);
	}
}
