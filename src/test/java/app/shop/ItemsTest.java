/*
 * Checks the client-side rules of the shops, bag, upgrade, skills and card top-up with no server
 * involved. Each test seeds the static game state (bag items, money, registries, assets), runs
 * actions through perform under the canvas lock, and reads the result back from the shared message
 * box, the menu entries or a screen's fields. Two of the helpers reach private fields by
 * reflection. clear resets the shared state after every test, so the next one starts with an empty
 * bag and zero money.
 */
package app.shop;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the shops, the bag, the upgrade, the skills and the top-up, on the client alone.
 */
public class ItemsTest {

	/**
	 * Host.start runs once for the class, before any test touches GameState.
	 */
	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	@After
	public void clear() {
		// Holding the canvas lock keeps this reset from interleaving with a frame that the running
		// program may be updating at the same moment.
		synchronized (GameState.canvas) {
			Character.items.removeAllElements();
			Character.equipped.removeAllElements();
			ActionBar.slots.removeAllElements();
			GameState.player.money = 0;
			GameState.player.skillPoints = 0;
			GameState.player.level = 0;
			GameState.currentDialog = null;
			GameState.menu.active = false;
		}
	}

	/** Runs an action inside a frame, as a key of the running program does. */
	static void perform(Action a) {
		synchronized (GameState.canvas) {
			a.perform();
		}
	}

	/**
	 * Joins the message box's private lines with single spaces. lines must hold at least one
	 * element, because lines[0] is read before anything else. The result is null when the message
	 * box is not the current dialog, so a test can assert that no message was shown.
	 */
	static String shown() throws Exception {
		Field f = ScrollTextDialog.class.getDeclaredField("lines");
		f.setAccessible(true);
		String[] lines = (String[]) f.get(GameState.messageBox);
		String text = lines[0];
		for (int i = 1; i < lines.length; i++) {
			text += " " + lines[i];
		}
		return GameState.currentDialog == GameState.messageBox ? text : null;
	}

	static MenuItem entry(int row) {
		return (MenuItem) GameState.menu.items.elementAt(row);
	}

	/**
	 * Appends to Character.items, so the order of calls decides each item's index in the bag.
	 */
	static EquipSlot item(int id, int template, int count) {
		EquipSlot e = new EquipSlot();
		e.itemId = id;
		e.templateId = template;
		e.count = count;
		Character.items.addElement(e);
		return e;
	}

	/**
	 * Writes straight into the private text of the input box's field, skipping key handling, so
	 * the next action reads exactly this string.
	 */
	static void type(String text) throws Exception {
		Field f = TextInput.class.getDeclaredField("text");
		f.setAccessible(true);
		f.set(GameState.inputBox.textField, text);
	}

	@Test
	public void theCarriageListsItsRoutesAndRefusesAPriceAboveTheMoney() throws Exception {
		// With no routes loaded, the list action opens no menu.
		Assets.routes = null;
		perform(new ShowListAction(GameCanvas.instance));
		assertFalse(GameState.menu.active);
		Assets.routes = new SpriteData();
		Assets.routes.mapIds = new int[] { 3, 7 };
		Assets.routes.prices = new int[] { 100, 500 };
		Assets.tenmap[3] = "Làng Gió";
		Assets.tenmap[7] = "Làng Đá";
		// 300 lies between the two prices: the route at 100 is affordable, while the one at 500,
		// shown second, refuses with the message.
		GameState.player.money = 300;
		perform(new ShowListAction(GameCanvas.instance));
		assertEquals("Làng Đá", entry(1).label);
		perform(entry(1).action);
		assertEquals("Không còn đủ tiền", shown());
		Assets.routes = null;
	}

	@Test
	public void aProductCostingMoreThanTheMoneyIsNotBought() throws Exception {
		EquipSlot e = item(1, 5, 1);
		e.price = 200;
		// 200 against 150 refuses the buy, and the money must stay untouched at 150.
		GameState.player.money = 150;
		perform(new BuyProductAction(new ProductView(e, "")));
		assertEquals("Không đủ tiền", shown());
		assertEquals(150, GameState.player.money);
	}

	@Test
	public void theGrindNeedsAnItemPutInAndSendsNothingWhileItWaits() throws Exception {
		item(1, 5, 1);
		ShopScreen screen = new ShopScreen();
		perform(screen);
		// Before anything is put in, the left command only asks for an item. The centre command
		// then opens a two-entry menu.
		perform(screen.leftCmd.action);
		assertEquals("Bạn chưa bỏ trang bị vào", shown());
		perform(screen.centerCmd.action);
		assertEquals("Bỏ vào", entry(0).label);
		assertEquals("Thông tin", entry(1).label);
		perform(entry(0).action);
		BagPickList bag = (BagPickList) GameState.currentDialog;
		assertTrue(screen.editing);
		// Performing the pick list takes the first bag item, closes the dialog, ends editing and
		// swaps the left command for leftCmdType5.
		perform(bag);
		assertNull(GameState.currentDialog);
		assertFalse(screen.editing);
		assertSame(Character.items.elementAt(0), ShopScreen.selectedEquip);
		assertSame(screen.leftCmdType5, screen.leftCmd);
		perform(screen.leftCmd.action);
		assertEquals("Xin chờ", shown());
		assertTrue(screen.waiting);
		// Once waiting is set, a second press opens no dialog at all.
		GameState.currentDialog = null;
		perform(screen.leftCmd.action);
		assertNull(GameState.currentDialog);
		perform(screen.rightCmd.action);
		assertNull(ShopScreen.selectedEquip);
	}

	@Test
	public void anUpgradeTakesNothingMorePastSixStacksAndStopsAtTenUnits() throws Exception {
		// One sword plus five single stones and one stack of 12, all with template 6. The first
		// five adds move the singles whole. The next five adds put one unit from the 12-stack in
		// as the sixth stack (12 to 11) and take nothing more. After one stack is sent back, five
		// adds take one unit each (11 to 6), giving 4 + 1 + 5 = 10 units. The sixth add is then
		// refused.
		EquipSlot sword = item(1, 5, 1);
		for (int i = 2; i <= 6; i++) {
			item(i, 6, 1);
		}
		item(7, 6, 12);
		GameCore core = new GameCore(sword);
		core.refresh();
		for (int i = 0; i < 5; i++) {
			new AddItemAction(core, (ItemSlot) core.inventoryItems.elementAt(0)).perform();
		}
		ItemSlot stone = (ItemSlot) core.inventoryItems.elementAt(0);
		for (int i = 0; i < 5; i++) {
			new AddItemAction(core, stone).perform();
		}
		assertEquals(6, core.selectedItems.size());
		assertEquals(11, stone.count);
		assertEquals(1, ((ItemSlot) core.selectedItems.lastElement()).count);
		new UnequipAction(core, (ItemSlot) core.selectedItems.elementAt(0)).perform();
		ItemSlot back = (ItemSlot) core.inventoryItems.lastElement();
		assertEquals(2, back.itemId);
		assertEquals(1, back.count);
		for (int i = 0; i < 5; i++) {
			new AddItemAction(core, stone).perform();
		}
		perform(new AddItemAction(core, stone));
		assertEquals("Nguyên liệu đã đủ số lượng.", shown());
		assertEquals(6, stone.count);
		// Reset clears busy, and the selection still holds its five stacks afterwards.
		core.busy = true;
		new ResetAction(core).perform();
		assertFalse(core.busy);
		assertEquals(5, core.selectedItems.size());
	}

	@Test
	public void theDetailShowsTheStatsByTheirDefinitions() {
		// Each def holds the stat id key, its label and its type. Traced through getDetail: 33 has
		// type 1, so 5 shows as 5000. 44 has an empty label and shows as "Phòng thủ". 2 has type
		// 2, so 125 shows as 12.5. 3 has type 0 and is left out. The price comes last.
		String[][] defs = { { "33", "Vàng", "1" }, { "44", "", "1" }, { "2", "Tốc độ", "2" }, { "3", "Ẩn", "0" } };
		for (int i = 0; i < defs.length; i++) {
			ItemDef d = new ItemDef();
			d.label = defs[i][1];
			d.type = Byte.parseByte(defs[i][2]);
			Registry.items.put(defs[i][0], d);
		}
		EquipSlot e = item(1, 5, 1);
		e.price = 70;
		e.stats = new ItemStat[] { new ItemStat((short) 33, (short) 5), new ItemStat((short) 44, (short) 3),
				new ItemStat((short) 2, (short) 125), new ItemStat((short) 3, (short) 1) };
		assertEquals("\nVàng: 5000\nPhòng thủ: 3\nTốc độ: 12.5\nGiá: 70", e.getDetail(true));
		Registry.items.clear();
	}

	@Test
	public void aCellOfTheGridShowsTheWornItemsTheActionBarOrTheBag() throws Exception {
		// One worn item, one action-bar key and four bag items. Cell 1 opens the key's entries,
		// and cell 9 maps to bag index 3.
		Character.equipped.addElement(new EquipSlot());
		ItemSlot key = new ItemSlot(0);
		key.item = new Slot((short) 0);
		ActionBar.slots.addElement(key);
		for (int i = 1; i <= 4; i++) {
			item(i, 5, 1);
		}
		ShopPanel panel = ShopPanel.getInstance();
		perform(panel);
		panel.selectedIndex = 1;
		perform(panel.centerCmd.action);
		assertEquals("Phím 1", entry(0).label);
		panel.selectedIndex = 9;
		perform(panel.centerCmd.action);
		perform(entry(0).action);
		assertTrue(((EquipSlot) Character.items.elementAt(3)).requested);
		// Running the first entry a second time opens the dialog titled "Thông tin".
		perform(entry(0).action);
		assertEquals("Thông tin", ((Dialog) GameState.currentDialog).title);
		perform(panel.rightCmd.action);
	}

	@Test
	public void aSkillIsRaisedOnlyWhenLearnedWithPointsAndTheLevel() throws Exception {
		ShopPanel panel = ShopPanel.getInstance();
		panel.selectedIndex = 0;
		// The checks run in this order: an unlearned skill, then no points, then a level too low.
		// For this skill at level 2, level 9 is refused and level 10 sends the request.
		Character.skillLevels[0] = 0;
		perform(new SkillLearnAction(panel, true));
		assertEquals("Chưa học kỹ năng này", shown());
		Character.skillLevels[0] = 2;
		perform(new SkillPointAction(panel));
		assertEquals("Đã hết điểm kỹ năng để cộng. Xin đánh lên level để có điểm kỹ năng.", shown());
		GameState.player.skillPoints = 1;
		GameState.player.level = 9;
		perform(new SkillPointAction(panel));
		assertEquals("Chưa đủ cấp độ để cộng. Xin đánh lên level yêu cầu để có thể cộng.", shown());
		GameState.player.level = 10;
		perform(new SkillPointAction(panel));
		assertEquals("Xin chờ..", shown());
		// clear does not reset skillLevels, so the test restores it itself.
		Character.skillLevels[0] = 0;
	}

	@Test
	public void aQuantityMustBeANumberAndNotBelowZero() throws Exception {
		// With a price of 10, the empty and negative inputs deduct nothing and show nothing, "abc"
		// shows the digits-only message, and 5 buys: 100 - 5 × 10 = 50.
		EquipSlot e = item(1, 5, 1);
		e.price = 10;
		GameState.player.money = 100;
		String[] typed = { "", "-1", "abc", "5" };
		for (int i = 0; i < typed.length; i++) {
			// Clearing the dialog on each round makes shown reflect only this round's input.
			GameState.currentDialog = null;
			type(typed[i]);
			perform(new NumberInputAction(ShopPanel.getInstance(), e, (short) 22));
			assertEquals(i == 2 ? "Vui lòng chỉ nhập số." : null, shown());
		}
		assertEquals(50, GameState.player.money);
	}

	@Test
	public void theCardFormTypesIntoTheFocusedFieldAndTheArrowSwapsWithoutTyping() throws Exception {
		// The recharge action replaces the current screen with the form, and the left command must
		// bring the saved screen back.
		Account before = GameState.currentScreen;
		perform(new RechargeCoinAction(GameCanvas.instance, "Nạp"));
		final InfoDialog dialog = InfoDialog.getInstance();
		assertSame(dialog, GameState.currentScreen);
		assertEquals("Nạp", dialog.rightCmd.label);
		final TextInput seri = (TextInput) dialog.activeInput;
		// Key 1 types into the focused first field, and DOWN moves the focus without typing.
		GameState.canvas.keyPressed(Canvas.KEY_NUM1);
		GameState.canvas.keyPressed(GameState.canvas.getKeyCode(Canvas.DOWN));
		// Polls until the focus leaves the first field instead of assuming the move is immediate.
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return dialog.activeInput != seri;
			}
		});
		TextInput code = (TextInput) dialog.activeInput;
		// Both a digit key and a letter key go into the second field, which now has the focus.
		GameState.canvas.keyPressed(Canvas.KEY_NUM3);
		GameState.canvas.keyPressed('a');
		assertEquals("1", seri.getText());
		assertEquals("3a", code.getText());
		perform(dialog.leftCmd.action);
		assertSame(before, GameState.currentScreen);
	}

	@Test
	public void theMapViewNamesTheMap() {
		Assets.tenmap[3] = "Làng Gió";
		// The view's dialog takes its title from tenmap at the given id.
		perform(new ShowMapAction(GameCanvas.instance, 3));
		assertEquals("Làng Gió", ((Dialog) GameState.currentDialog).title);
	}
}
