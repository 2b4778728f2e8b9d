package app.shop;

import static org.junit.Assert.*;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.GameServer;

/**
 * The item features against the game-server stand-in: each request goes out, and the stand-in's
 * reply changes the client.
 */
public class ItemsServerTest {

	static GameServer server;

	static String[] names;

	static short[] ports;

	static String[] addresses;

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		server = GameServer.start(0, 0);
		names = MenuManager.serverNames;
		ports = MenuManager.serverPorts;
		addresses = MenuManager.serverAddresses;
		MenuManager.serverNames = new String[] { "thử" };
		// The port is cast to short, so a port above 32767 is stored as a negative short.
		MenuManager.serverPorts = new short[] { (short) server.game.getLocalPort() };
		MenuManager.serverAddresses = new String[] { "localhost" };
		((MenuManager) MenuManager.getInstance()).selected = 0;
		LoginScreen.user = "hang";
		Session.getInstance().login();
		// Up to 3 s for the character list; it does not fail if the list never shows.
		for (int i = 0; i < 300 && GameState.currentScreen != BagScreen.getInstance(); i++) {
			Thread.sleep(10);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		Session.getInstance().close();
		server.stop();
		MenuManager.serverNames = names;
		MenuManager.serverPorts = ports;
		MenuManager.serverAddresses = addresses;
		GameState.currentDialog = null;
		GameState.menu.active = false;
		MenuManager.getInstance().show();
	}

	/** Each test plays the character from a fresh entry: its bag as it starts. */
	@Before
	public void enter() throws Exception {
		GameState.currentDialog = null;
		// Choosing character 1 again gives every test the same starting bag.
		kimle.getInstance().selectCharacter(1, 1);
		settle();
	}

	/**
	 * Waits until the stand-in has answered all that was sent: it answers in order, so the reply
	 * to a last request comes last.
	 */
	static void settle() throws Exception {
		// Sprite 255 is the marker: it is cleared, requested, then cleared again so that nothing
		// looks loaded afterwards. The assertion fails after 3 s without a reply.
		Assets.spriteData[255] = null;
		kimle.getInstance().requestSprite(0, 255);
		for (int i = 0; i < 300 && Assets.spriteData[255] == null; i++) {
			Thread.sleep(10);
		}
		assertNotNull(Assets.spriteData[255]);
		Assets.spriteData[255] = null;
	}

	static EquipSlot bagItem(String name) {
		for (int i = 0; i < Character.items.size(); i++) {
			EquipSlot e = (EquipSlot) Character.items.elementAt(i);
			// The first item whose template has that name; null when none matches.
			if (Assets.getTemplate(e.templateId).name.equals(name)) {
				return e;
			}
		}
		return null;
	}

	/** Picks a row of the popup with its "Chọn" key. */
	static void choose(int row) throws Exception {
		GameState.menu.cursor = row;
		Host.press(12);
		settle();
	}

	@Test
	public void theCarriageTakesThePriceAndMovesToThePickedMap() throws Exception {
		// Read before the carriage, whose price is 500.
		long money = GameState.player.money;
		ItemsTest.perform(new ShowListAction(GameCanvas.instance));
		assertEquals("Làng Tre", ItemsTest.entry(0).label);
		choose(0);
		assertEquals(23, Config.mapId);
		assertEquals(money - 500, GameState.player.money);
	}

	@Test
	public void aPresetSpotTeleportsThere() throws Exception {
		ItemsTest.perform(new Action() {
			public void perform() {
				GameState.menu.setItems(GameState.places, 1);
			}
		});
		choose(1);
		assertEquals(24, Config.mapId);
		// 7 * 16 = 112.
		assertEquals(7 * 16, GameState.player.idY);
		assertEquals("Dịch chuyển", GameState.serverName);
	}

	@Test
	public void aProductIsBoughtInTheInlayPanelOneOrByQuantity() throws Exception {
		long money = GameState.player.money;
		ItemsTest.perform(new SetTitleAction(GameCanvas.instance));
		settle();
		ShopPanel panel = ShopPanel.getInstance();
		assertSame(panel, GameState.currentScreen);
		assertEquals("Khảm", panel.title);
		// Ngọc 4, Ngọc 5, then Ngọc 4 again with its detail from the cache: the buy takes the one
		// on screen.
		for (int i = 0; i < 3; i++) {
			// 3 + i % 2 gives 3, 4 and 3 again.
			panel.selectedIndex = 3 + i % 2;
			ItemsTest.perform(panel.centerCmd.action);
			choose(0);
		}
		ProductView view = (ProductView) GameState.currentDialog;
		assertEquals("Ngọc 4\nVàng: 2000\nPhòng thủ: 15\nTốc độ: 12.5", join(view.lines));
		ItemsTest.perform(view.leftCmd.action);
		settle();
		// One at 300; after two more the total is 900, 300 each.
		assertEquals(money - 300, GameState.player.money);
		assertEquals(1, bagItem("Ngọc 4").count);
		ItemsTest.perform(view.centerCmd.action);
		ItemsTest.type("2");
		ItemsTest.perform(GameState.inputBox.leftCmd.action);
		settle();
		assertEquals(money - 900, GameState.player.money);
		assertEquals(3, bagItem("Ngọc 4").count);
		ItemsTest.perform(panel.rightCmd.action);
	}

	static String join(String[] lines) {
		String s = lines[0];
		for (int i = 1; i < lines.length; i++) {
			s += "\n" + lines[i];
		}
		return s;
	}

	@Test
	public void aSaleIsSentTheItemLeavesTheBagAndAnOfferIsTakenOnOkOnly() throws Exception {
		long money = GameState.player.money;
		String[] sold = { "Kiếm tre", "Áo Lôi Công" };
		for (int i = 0; i < 2; i++) {
			ItemsTest.perform(new Shop(bagItem(sold[i])));
			ItemsTest.type("100");
			ItemsTest.perform(GameState.inputBox.leftCmd.action);
			assertEquals("Đã gửi thông tin bán ", ItemsTest.shown());
			settle();
			assertNull(bagItem(sold[i]));
			assertEquals("lan muốn mua " + sold[i] + " giá 100. Bán không?", ItemsTest.shown());
			// Keys 12, then 13: only one of the two offers is taken, so money rises by 100 once.
			Host.press(12 + i);
			settle();
			assertNull(GameState.currentDialog);
		}
		assertEquals(money + 100, GameState.player.money);
	}

	@Test
	public void theGrindTurnsTheItemPutInToPowder() throws Exception {
		ShopScreen screen = new ShopScreen();
		ItemsTest.perform(screen);
		ShopScreen.selectedEquip = bagItem("Kiếm tre");
		ItemsTest.perform(screen.leftCmd.action);
		settle();
		assertNull(bagItem("Kiếm tre"));
		assertEquals(1, bagItem("Bột").count);
		assertFalse(screen.waiting);
		assertEquals("Nghiền xong.", ItemsTest.shown());
		ItemsTest.perform(screen.rightCmd.action);
	}

	@Test
	public void anUpgradeFromTheBagChangesTheItemAndEachCloseGoesBackTheWayItCame() throws Exception {
		ShopPanel panel = ShopPanel.getInstance();
		ItemsTest.perform(panel);
		// Kiếm tre's cell, its menu's "Nâng cấp".
		panel.selectedIndex = 4;
		Host.press(5);
		choose(4);
		GameCore core = (GameCore) GameState.currentScreen;
		ItemsTest.perform(new ConfirmDialogAction(core));
		assertEquals("Bạn có muốn nâng cấp vật phẩm này không ?", ItemsTest.shown());
		ItemsTest.perform(GameState.messageBox.leftCmd.action);
		settle();
		assertNotNull(bagItem("Kiếm tre +1"));
		assertTrue(core.busy);
		// Each 13 goes back one step: first to the panel, then to the game screen.
		Host.press(13);
		assertSame(panel, GameState.currentScreen);
		Host.press(13);
		assertSame(GameState.gameScreen, GameState.currentScreen);
	}

	@Test
	public void theCostumesGoToTheChestAndAnOpenedBoxOffersItsGifts() throws Exception {
		ItemsTest.perform(new TrashConfirmAction(new GameCore(bagItem("Kiếm tre"))));
		ItemsTest.perform(GameState.messageBox.leftCmd.action);
		settle();
		assertNull(bagItem("Áo Lôi Công"));
		int potions = bagItem("Bình HP").count;
		int gold = GameState.player.gold;
		// Two boxes: from the server's menu the first gives two potions, the second 100 gold.
		for (int i = 0; i < 2; i++) {
			TargetMenu menu = new TargetMenu(ShopPanel.getInstance(), bagItem("Hộp quà"), 0);
			ItemsTest.perform(((MenuItem) menu.entries.elementAt(2)).action);
			ItemsTest.perform(GameState.messageBox.leftCmd.action);
			settle();
			assertTrue(GameState.currentDialog instanceof ServerMenu);
			if (i > 0) {
				Host.press(8);
			}
			Host.press(12);
			settle();
			assertNull(GameState.currentDialog);
		}
		assertNull(bagItem("Hộp quà"));
		assertEquals(potions + 2, bagItem("Bình HP").count);
		assertEquals(gold + 100, GameState.player.gold);
	}

	@Test
	public void theDetailAndTheInspectionComeFromTheServer() throws Exception {
		ShopPanel panel = ShopPanel.getInstance();
		ItemsTest.perform(panel);
		ItemsTest.perform(new ItemBuyOrUseAction(panel, bagItem("Bình MP")));
		settle();
		assertEquals("Bình MP", ((Dialog) GameState.currentDialog).lines[0]);
		ItemsTest.perform(new SellOrInspectAction(panel, Character.items, 0, bagItem("Thẻ mua bán")));
		settle();
		assertEquals("Thẻ mua bán", ItemsTest.shown());
		ItemsTest.perform(panel.rightCmd.action);
	}

	@Test
	public void skillsTakePointsAndKeysOfTheActionBar() throws Exception {
		ShopPanel panel = ShopPanel.getInstance();
		panel.selectedIndex = 0;
		int level = Character.skillLevels[0];
		int points = GameState.player.skillPoints;
		ItemsTest.perform(new SkillPointAction(panel));
		settle();
		// Every free point goes to skill 0: its level rises by the points, and none are left.
		assertEquals(level + points, Character.skillLevels[0]);
		assertEquals(0, GameState.player.skillPoints);
		ItemsTest.perform(new ItemSlotAction(panel, ActionBar.skills[2], 4));
		settle();
		ItemsTest.perform(new ItemUseAction(panel, (ItemSlot) ActionBar.slots.elementAt(4), 1));
		settle();
		assertEquals(2, ((ItemSlot) ActionBar.slots.elementAt(1)).charId);
	}

	@Test
	public void aZonePickWaitsForTheMap() throws Exception {
		ItemsTest.perform(new SetLevelAction(GameState.gameScreen, 2));
		assertEquals("Xin chờ..", ItemsTest.shown());
		settle();
		assertNull(GameState.currentDialog);
		assertSame(GameState.gameScreen, GameState.currentScreen);
	}

	@Test
	public void aCardIsRefusedUnlessTheStandInTakesIt() throws Exception {
		long coins = GameState.player.coins;
		ItemsTest.perform(new RechargeCoinAction(GameCanvas.instance, "Nạp"));
		ItemsTest.perform(InfoDialog.getInstance().rightCmd.action);
		settle();
		assertEquals("Thẻ không hợp lệ.", ItemsTest.shown());
		// Cards are accepted for this one request only and refused again before the assertions, so
		// other tests still see a refusal.
		server.acceptCards = true;
		ItemsTest.perform(InfoDialog.getInstance().rightCmd.action);
		settle();
		server.acceptCards = false;
		assertEquals("Nạp thẻ thành công.", ItemsTest.shown());
		assertEquals(coins + 10000, GameState.player.coins);
		ItemsTest.perform(InfoDialog.getInstance().leftCmd.action);
	}
}
