package app.shop;

/**
 * The requests the client sends to the game server, one message each, through the session.
 * The command numbers are the protocol's; the server stand-in in stubs/ answers the same ones.
 */
public final class kimle {

	/**
	 * Each constant is a message's command number, and the server matches on it, so changing one
	 * breaks that request.
	 */
	public static final int LOGIN = 1;
	public static final int SELECT_CHARACTER = 2;
	public static final int MOVE = 3;
	public static final int TELEPORT = 4;
	public static final int USE_ITEM = 5;
	public static final int USE_POTION = 6;
	public static final int BUY_ITEM = 7;
	public static final int SELL_ITEM = 8;
	public static final int REPAIR = 9;
	public static final int WEAR_ITEM = 10;
	public static final int ITEM_REQUEST = 11;
	public static final int LOCK_SLOT = 12;
	public static final int CREATE_PARTY = 13;
	public static final int INVITE_PARTY = 14;
	public static final int CHAT = 15;
	public static final int USE_SKILL = 16;
	public static final int TREE_ACTION = 17;
	public static final int WHEEL_REQUEST = 18;
	public static final int ITEM_DETAIL = 19;
	public static final int SPRITE_DATA = 20;
	public static final int STORE_FASHION = 21;
	public static final int ACTION_SLOT = 22;
	public static final int BUY_PRODUCT = 23;
	public static final int SHOP_PRODUCT = 24;
	public static final int COMMAND = 25;
	public static final int ITEM_FLAG = 26;
	public static final int ITEM_TEXT = 27;
	public static final int UPGRADE_SKILL = 28;
	public static final int CRAFT = 29;
	public static final int INFO = 30;
	public static final int OPEN_ITEM = 31;
	public static final int SELECT_LEVEL = 32;
	public static final int OPEN_PANEL = 33;
	public static final int CONTROL = 34;
	public static final int COLLECT = 35;
	public static final int PING = 36;
	/**
	 * The numbers are not contiguous: 37 to 41 and 43 to 59 have no request here.
	 */
	public static final int ANSWER = 42;
	public static final int CARRIAGE = 60;
	public static final int RECHARGE = 61;

	private static kimle instance;

	/**
	 * Not synchronized; kimle has no fields, so any instance sends the same way.
	 */
	public static kimle getInstance() {
		if (instance == null) {
			instance = new kimle();
		}
		return instance;
	}

	/**
	 * Every request goes through the one Session; the order of the put calls is the order of the
	 * fields in the message.
	 */
	private static void send(Message m) {
		Session.getInstance().send(m);
	}

	public void login(String user, String password) {
		send(new Message(LOGIN).putUTF(user).putUTF(password));
	}

	public void selectCharacter(int charId, int mode) {
		send(new Message(SELECT_CHARACTER).putInt(charId).putByte(mode));
	}

	public void sendMove(int x, int y, int mode) {
		send(new Message(MOVE).putInt(x).putInt(y).putByte(mode));
	}

	public void teleport(int mapId, int tileX, int tileY) {
		// Map and tile numbers go as shorts.
		send(new Message(TELEPORT).putShort(mapId).putShort(tileX).putShort(tileY));
	}

	public void useItem(int itemId) {
		send(new Message(USE_ITEM).putInt(itemId));
	}

	public void usePotion(int templateId) {
		send(new Message(USE_POTION).putShort(templateId));
	}

	public void buyItem(int templateId) {
		send(new Message(BUY_ITEM).putShort(templateId));
	}

	public void sellItem(int itemId) {
		send(new Message(SELL_ITEM).putInt(itemId));
	}

	public void repair(int mode) {
		send(new Message(REPAIR).putByte(mode));
	}

	public void wearItem(int itemId) {
		send(new Message(WEAR_ITEM).putInt(itemId));
	}

	/**
	 * An item request of four numbers: (item, 4, 0, 0) grinds the item; (0, item, price, 0) puts
	 * it up for sale at the price.
	 */
	public void sendRequest(int a, int b, int c, int d) {
		send(new Message(ITEM_REQUEST).putInt(a).putInt(b).putInt(c).putInt(d));
	}

	public void lockSlot(short code, int value, byte mode) {
		send(new Message(LOCK_SLOT).putShort(code).putInt(value).putByte(mode));
	}

	public void createParty(int charId) {
		send(new Message(CREATE_PARTY).putInt(charId));
	}

	public void inviteParty(int charId, int mode) {
		send(new Message(INVITE_PARTY).putInt(charId).putByte(mode));
	}

	public void sendChat(String text) {
		send(new Message(CHAT).putUTF(text));
	}

	public void useSkill(int key) {
		send(new Message(USE_SKILL).putByte(key));
	}

	public void treeAction(int slot, int action) {
		send(new Message(TREE_ACTION).putByte(slot).putByte(action));
	}

	/**
	 * A lucky-wheel request, command -24: mode 0 buys tickets of the kind (5 special, 3 normal),
	 * mode 1 spins the wheel.
	 */
	public void sendRequest(int command, byte mode, int kind) {
		// Callers of this overload need a cast on mode, because a method call never narrows an int
		// constant to byte.
		send(new Message(WHEEL_REQUEST).putByte(command).putByte(mode).putByte(kind));
	}

	public void requestItem(int itemId, int charId) {
		send(new Message(ITEM_DETAIL).putInt(itemId).putInt(charId));
	}

	public void requestSprite(int kind, int spriteId) {
		send(new Message(SPRITE_DATA).putByte(kind).putShort(spriteId));
	}

	public void requestStore(byte mode) {
		send(new Message(STORE_FASHION).putByte(mode));
	}

	public void sendAction(int id, byte mode, byte slot, short value) {
		send(new Message(ACTION_SLOT).putInt(id).putByte(mode).putByte(slot).putShort(value));
	}

	/**
	 * A buy of count of the product on screen (ShopPanel.product), and the same in the shop panel.
	 */
	public void sendBuyRequest(int count) {
		// Reads the product when it is called, so ShopPanel's product must be set; the buy is for
		// whatever is on screen then.
		send(new Message(BUY_PRODUCT).putByte(count).putInt(ShopPanel.getInstance().product.itemId));
	}

	public void sendShopRequest(int count) {
		send(new Message(SHOP_PRODUCT).putByte(count).putInt(ShopPanel.getInstance().product.itemId));
	}

	public void sendCommand(int command, Object data) {
		// A null data value goes as the empty string, so the server sees null and "" alike.
		send(new Message(COMMAND).putByte(command).putUTF(data == null ? "" : data.toString()));
	}

	public void sendItemFlag(short itemId, byte flag, boolean value) {
		// Unlike most requests, this item id goes as a short.
		send(new Message(ITEM_FLAG).putShort(itemId).putByte(flag).putBoolean(value));
	}

	public void sendItemText(int itemId, byte quantity, String text, int mode) {
		send(new Message(ITEM_TEXT).putInt(itemId).putByte(quantity).putUTF(text).putByte(mode));
	}

	public void upgradeSkill(int skill) {
		send(new Message(UPGRADE_SKILL).putByte(skill));
	}

	public void craft(byte index, int id) {
		send(new Message(CRAFT).putByte(index).putInt(id));
	}

	public void requestInfo(int id, int mode, int page) {
		send(new Message(INFO).putInt(id).putByte(mode).putByte(page));
	}

	public void openItem(byte mode, byte index) {
		send(new Message(OPEN_ITEM).putByte(mode).putByte(index));
	}

	public void sendLevel(int level, int mode) {
		send(new Message(SELECT_LEVEL).putByte(level).putByte(mode));
	}

	public void openPanel(int panel) {
		send(new Message(OPEN_PANEL).putByte(panel));
	}

	public void setControl(int slot, byte value) {
		send(new Message(CONTROL).putInt(slot).putByte(value));
	}

	public void collect(int x, int y, int ownerId) {
		send(new Message(COLLECT).putShort(x).putShort(y).putInt(ownerId));
	}

	/** A monster's report to its owner that it is still there. */
	public void ping(int ownerId) {
		send(new Message(PING).putInt(ownerId));
	}

	/** The answer to the server's question (Session reply 26). */
	public void answer(boolean yes) {
		send(new Message(ANSWER).putBoolean(yes));
	}

	public void travel(int mapId, int route) {
		send(new Message(CARRIAGE).putShort(mapId).putByte(route));
	}

	/**
	 * A prepaid card: type 0 for lượng, 1 for xu.
	 */
	public void rechargeCard(int type, String serial, String code) {
		send(new Message(RECHARGE).putByte(type).putUTF(serial).putUTF(code));
	}
}
