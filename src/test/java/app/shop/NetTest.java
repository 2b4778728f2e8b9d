package app.shop;

import static org.junit.Assert.*;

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

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		server = GameServer.start(0, 0);
		menu = (MenuManager) Screen.getInstance();
		ServerConfig.serverListUrl = "http://localhost:" + server.list.getLocalPort() + "/list.txt";
		menu.reload();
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
	}

	/** Logs in as user and waits for the reply of the given kind to take effect. */
	static void login(String user) throws Exception {
		LoginScreen.user = user;
		GameState.currentDialog = null;
		menu.show();
		Session.getInstance().login();
		for (int i = 0; i < 300 && GameState.currentScreen == menu; i++) {
			Thread.sleep(10);
		}
	}

	static void enter(int character) throws Exception {
		login("kim");
		kimle.getInstance().selectCharacter(character, 1);
		for (int i = 0; i < 300 && GameState.currentScreen != GameState.gameScreen; i++) {
			Thread.sleep(10);
		}
		Thread.sleep(100);
	}

	@Test
	public void theListComesFromTheLinkAndIsReadBackAtTheNextStart() {
		assertEquals("Máy chủ thử", MenuManager.serverNames[0]);
		assertEquals("localhost", MenuManager.serverAddresses[0]);
		assertEquals(server.game.getLocalPort(), MenuManager.serverPorts[0] & 0xFFFF);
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
		assertEquals("hoa", ((Target2) GameState.gameScreen.characters.elementAt(0)).getName());
	}

	@Test
	public void aPotionRaisesHpAndLowersTheCount() throws Exception {
		enter(1);
		kimle.getInstance().usePotion(94);
		Thread.sleep(200);
		assertEquals(700, Account.player.hp);
		assertEquals(2, Account.player.itemCounts[94]);
	}

	@Test
	public void aBuyLowersGoldAndAddsTheItem() throws Exception {
		enter(1);
		kimle.getInstance().buyItem(116);
		Thread.sleep(200);
		assertEquals(4900, Account.player.gold);
		assertEquals("Vải 4", Assets.getTemplate(((EquipSlot) Character.items.lastElement()).templateId).name);
	}
}
