package stub;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Hashtable;
import java.util.Vector;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import app.shop.kimle;

/**
 * A STAND-IN for the game server, which can't be had. It plays the server for the client on
 * this machine only: it listens on localhost, keeps a little state of its own (accounts, a
 * character each connection plays, its bag, gold, a party, the characters on the map) and
 * answers each request from that state. Requests are the numbers of app.shop.kimle; replies are
 * numbered as in app.shop.Session:
 *   1 character list, 2 map, 3 player, 4 bag, 5 characters on the map, 6 party, 7 message,
 *   8 monsters, 9 sprite data, 10 a monster's attack, 11 a drop, 12 places, 13 panel,
 *   14 item detail, 15 skills, 16 action bar, 17 result, 18 notice, 19 wheel, 20 emitter,
 *   21 the player's skill hits monsters, 22 a monster goes (walks, chases, goes home, leaves),
 *   28 chat. A buff ends after buffTime with a player reply whose status is empty.
 * Its monsters are of each kind and sprite the client knows: they chase the player who comes near,
 * attack the one who steps within reach, each time in the next of their attack modes, fall to
 * its skills, come back after their delay or leave; one lives for a while only, one is passive.
 * Its second port serves the server-list text over HTTP (a server a line, name:address:port),
 * to any path, also as a proxy for the list links the program names.
 * Replies 25 (a menu: a gift box's gifts) and 26 (a question: an offer for an item on sale) ask
 * the player to choose.
 *
 * Start: java stub.GameServer [gamePort listPort] (default 19000 80), or mvn exec:java@standin.
 */
public final class GameServer {

	/** Item templates: id and name. */
	static final Hashtable NAMES = new Hashtable();

	static final int[] TEMPLATES = { 10, 11, 12, 13, 14, 69, 76, 94, 96, 126, 17, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 127, 128, 15, 16 };

	static final String[] TEMPLATE_NAMES = { "Thẻ mua bán", "Kiếm tre", "Áo Lôi Công", "Sách kỹ năng", "Bột", "Vé quay thường", "Vé quay đặc biệt",
			"Bình HP", "Bình MP", "Bùa X2", "Sách kỹ năng pet", "Vải 4", "Vải 5", "Sắt 4", "Sắt 5", "Ngọc 4", "Ngọc 5", "Gỗ 4", "Gỗ 5", "Da mềm 4", "Da mềm 5", "Hp 15K",
			"Mp 15k", "Hộp quà", "Kiếm tre +1" };

	/** The carriage's routes: map id and price. */
	static final int[] ROUTES = { 23, 500, 24, 50000 };

	static final String[] MAP_NAMES = { "Làng Tre", "Thành Đá" };

	/** On sale in the inlay panel: item id, template, price. */
	static final int[] PRODUCTS = { 2001, 120, 300, 2002, 121, 800 };

	/** An item's stats: code, amount, type (2: in tenths). */
	static final int[] STATS = { 33, 2, 1, 44, 15, 1, 2, 125, 2 };

	static final String[] STAT_LABELS = { "Vàng", "", "Tốc độ" };

	static final String[] SKILL_NAMES = { "Kiếm pháp", "Hộ thể", "Tăng tốc" };

	/**
	 * The map's monsters: id, kind (0 Creature, 1 FlyingEnemy, 2 HitEffect), sprite, home x, y, hp,
	 * respawn delay (ms, -1 never), life (s, 0 for ever), status (passive: the status it gives).
	 */
	static final int[][] MONSTERS = { { 101, 0, 117, 40, 80, 100, 3000, 0, 0 }, { 102, 0, 116, 80, 80, 100, 3000, 0, 0 },
			{ 103, 0, 113, 120, 80, 100, 3000, 0, 0 }, { 104, 0, 115, 300, 60, 100, -1, 60, 0 }, { 105, 0, 117, 300, 260, 50, -1, 0, 22 },
			{ 106, 1, 1, 40, 260, 80, -1, 0, 0 }, { 107, 2, 2, 140, 300, 30, -1, 0, 0 } };

	/** Sends the later replies (a monster that leaves). */
	final java.util.Timer later = new java.util.Timer(true);

	static {
		for (int i = 0; i < TEMPLATES.length; i++) {
			NAMES.put(new Integer(TEMPLATES[i]), TEMPLATE_NAMES[i]);
		}
	}

	public final ServerSocket game;

	public final ServerSocket list;

	final SSLContext tls = SSLContext.getInstance("TLS");

	/** Whether a prepaid card is taken: no card is, unless a test's own call says so. */
	public boolean acceptCards;

	/** How long a buff (the x2 item's, a skill's) lasts, in ms. */
	public int buffTime = 20000;

	/** Account name to password; an unknown account is made at its first login. */
	final Hashtable accounts = new Hashtable();

	/** Characters that have entered the game once (they are new no more). */
	final Hashtable entered = new Hashtable();

	/** The players connected now. */
	final Vector players = new Vector();

	public static void main(String[] args) throws Exception {
		GameServer s = start(args.length > 1 ? Integer.parseInt(args[0]) : 19000, args.length > 1 ? Integer.parseInt(args[1]) : 80);
		System.out.println("Game server stand-in: game port " + s.game.getLocalPort() + ", list http://localhost:" + s.list.getLocalPort() + "/");
	}

	/**
	 * Port 0 takes a free port.
	 */
	public static GameServer start(int gamePort, int listPort) throws Exception {
		GameServer s = new GameServer(gamePort, listPort);
		s.accept(s.game);
		s.accept(s.list);
		return s;
	}

	void accept(final ServerSocket socket) {
		new Thread() {
			public void run() {
				try {
					while (true) {
						Socket c = socket.accept();
						if (socket == GameServer.this.game) {
							new Player(GameServer.this, c).start();
						} else {
							try {
								serveList(c);
							} catch (Exception e) {
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

	GameServer(int gamePort, int listPort) throws Exception {
		this.game = new ServerSocket(gamePort, 50, InetAddress.getByName("localhost"));
		this.list = new ServerSocket(listPort, 50, InetAddress.getByName("localhost"));
		// The certificate for lists.example, made by keytool the first time; the client trusts
		// this store.
		File store = new File("target/standin.p12");
		if (!store.exists()) {
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store.getPath(), "-storepass", "standin",
					"-keyalg", "RSA", "-dname", "CN=lists.example", "-ext", "SAN=dns:lists.example", "-validity", "3650").inheritIO().start().waitFor();
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(new FileInputStream(store), "standin".toCharArray());
		KeyManagerFactory f = KeyManagerFactory.getInstance("SunX509");
		f.init(keys, "standin".toCharArray());
		this.tls.init(f.getKeyManagers(), null, null);
	}

	public void stop() throws Exception {
		this.game.close();
		this.list.close();
		for (int i = 0; i < this.players.size(); i++) {
			((Player) this.players.elementAt(i)).socket.close();
		}
	}

	/**
	 * Answers any request with the list. A CONNECT (an https link through this proxy) is answered
	 * inside TLS.
	 */
	void serveList(Socket c) throws Exception {
		BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"));
		String request = r.readLine();
		for (String line = request; line != null && line.length() > 0; line = r.readLine()) {
		}
		if (request != null && request.startsWith("CONNECT")) {
			c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("UTF-8"));
			SSLSocket t = (SSLSocket) this.tls.getSocketFactory().createSocket(c, null, c.getPort(), true);
			t.setUseClientMode(false);
			serveList(t);
			return;
		}
		byte[] body = ("Máy chủ thử:localhost:" + this.game.getLocalPort() + "\n").getBytes("UTF-8");
		OutputStream out = c.getOutputStream();
		out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes("UTF-8"));
		out.write(body);
		c.close();
	}

	/** A monster of a player's map: its row of MONSTERS, its hp and what it does now. */
	static final class Mob {

		final int[] row;

		int hp, attacks;

		/** When it last took a blow. */
		long fell;

		/** It goes after the player; it has left the map. */
		boolean after, gone;

		Mob(int[] row) {
			this.row = row;
			this.hp = row[5];
		}
	}

	/** A reply's body. */
	static final class Body extends DataOutputStream {

		Body() {
			super(new ByteArrayOutputStream());
		}

		java.io.OutputStream out() {
			return this.out;
		}
	}

	/**
	 * One connection: the character it plays and the answers to its requests.
	 */
	static final class Player extends Thread {

		final GameServer server;

		final Socket socket;

		DataOutputStream out;

		String user = "";

		String name = "";

		String status = "";

		int id, map, x = 160, y = 160, level = 20, hp = 500, maxHp = 1000, mp = 200, maxMp = 500, gold = 5000, lk = 40, durability = 40, body;

		long coins = 10000, money = 20000;

		/** The bag: int[] { item id, template id, count }. */
		final Vector bag = new Vector();

		/** Party members: their ids and names. */
		final Vector party = new Vector();

		final Hashtable locked = new Hashtable();

		final Hashtable controls = new Hashtable();

		int nextItemId = 1000;

		int skillPoints = 3, zone;

		/** The price offered for the item put up for sale last, until the player answers. */
		int offer;

		/** Buffs started so far: the last one is the one running. */
		volatile int buffs;

		final int[] skills = { 1, 0, 0 };

		/** The action bar: the id on each key. */
		final int[] keys = new int[5];

		/** The monsters of this player's map. */
		final Vector mobs = new Vector();

		Player(GameServer server, Socket socket) {
			this.server = server;
			this.socket = socket;
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(this.socket.getInputStream());
				this.out = new DataOutputStream(this.socket.getOutputStream());
				while (true) {
					int command = in.readByte();
					byte[] data = new byte[in.readUnsignedShort()];
					in.readFully(data);
					answer(command, new DataInputStream(new java.io.ByteArrayInputStream(data)));
				}
			} catch (Exception e) {
				this.server.players.removeElement(this);
			}
		}

		/**
		 * The requests, one case each; a request the stand-in does not know gets no answer.
		 */
		void answer(int command, DataInputStream in) throws Exception {
			switch (command) {
			case kimle.LOGIN:
				login(in.readUTF(), in.readUTF());
				break;
			case kimle.SELECT_CHARACTER:
				enter(in.readInt());
				break;
			case kimle.MOVE:
				this.x = in.readInt();
				this.y = in.readInt();
				if (this.x == -500) {
					// The revive: whole again, at the map's start.
					this.hp = this.maxHp;
					this.x = this.y = 160;
				}
				sendPlayer();
				attack();
				break;
			case kimle.TELEPORT:
				this.map = in.readShort();
				this.x = in.readShort() * 16;
				this.y = in.readShort() * 16;
				arrive();
				break;
			case kimle.USE_ITEM:
				int[] item = find(in.readInt());
				if (item != null && item[1] == 126) {
					buff("Nhân đôi kinh nghiệm");
					this.lk -= 25;
				}
				take(item, 1);
				break;
			case kimle.USE_POTION:
				int template = in.readShort();
				if (takeTemplate(template)) {
					this.hp = template == 94 ? Math.min(this.maxHp, this.hp + 200) : this.hp;
					this.mp = template == 96 ? Math.min(this.maxMp, this.mp + 200) : this.mp;
				}
				sendBag();
				sendPlayer();
				break;
			case kimle.BUY_ITEM:
				if (this.gold >= 100) {
					this.gold -= 100;
					add(in.readShort(), 1);
				}
				sendBag();
				sendPlayer();
				break;
			case kimle.SELL_ITEM:
				item = find(in.readInt());
				this.money += item != null ? 50 : 0;
				take(item, item != null ? item[2] : 0);
				break;
			case kimle.REPAIR:
				this.durability = 100;
				sendPlayer();
				break;
			case kimle.WEAR_ITEM:
				item = find(in.readInt());
				this.body = item != null ? item[1] : this.body;
				sendPlayer();
				break;
			case kimle.ITEM_REQUEST:
				int a = in.readInt();
				int b = in.readInt();
				if (b == 4) {
					// Ground to powder.
					item = find(a);
					if (item != null) {
						add(14, 1);
					}
				} else {
					// Put up for sale.
					item = find(b);
				}
				take(item, item != null ? item[2] : 0);
				if (b == 4) {
					sendResult("Nghiền xong.");
				} else if (item != null) {
					// lan offers the price: the answer (ANSWER) sells it or leaves it on sale.
					this.offer = in.readInt();
					Body question = new Body();
					question.writeUTF("lan muốn mua " + NAMES.get(new Integer(item[1])) + " giá " + this.offer + ". Bán không?");
					send(26, question);
				}
				break;
			case kimle.ANSWER:
				this.money += in.readBoolean() ? this.offer : 0;
				this.offer = 0;
				sendPlayer();
				break;
			case kimle.LOCK_SLOT:
				this.locked.put(new Integer(in.readShort()), Boolean.TRUE);
				break;
			case kimle.CREATE_PARTY:
				// A party the character is in already is kept: the invites add to it.
				if (!inParty(this.id)) {
					this.party.removeAllElements();
					this.party.addElement(new Object[] { new Integer(this.id), this.name });
				}
				sendPeople(6, this.party);
				break;
			case kimle.INVITE_PARTY:
				int other = in.readInt();
				Vector seen = visible();
				for (int i = 0; i < seen.size(); i++) {
					if (((Integer) ((Object[]) seen.elementAt(i))[0]).intValue() == other && !inParty(other)) {
						this.party.addElement(seen.elementAt(i));
					}
				}
				sendPeople(6, this.party);
				break;
			case kimle.CHAT:
				Body line = new Body();
				line.writeInt(this.id);
				line.writeUTF(in.readUTF());
				for (int i = 0; i < this.server.players.size(); i++) {
					Player p = (Player) this.server.players.elementAt(i);
					if (p.map == this.map) {
						p.send(28, line);
					}
				}
				break;
			case kimle.USE_SKILL:
				// A skill spends mp; 35, Tự Cắn X2's, is a buff that spends lk, the others strike.
				this.mp = Math.max(0, this.mp - 5);
				int key = in.readByte();
				if (key == 35) {
					buff("Tăng tốc");
					this.lk -= 5;
				} else {
					strike(key);
				}
				sendPlayer();
				break;
			case kimle.TREE_ACTION:
				in.readByte();
				this.gold += in.readByte() == 3 ? 10 : 0;
				sendPlayer();
				break;
			case kimle.WHEEL_REQUEST:
				if (in.readByte() == -24) {
					if (in.readByte() == 1) {
						spin();
						break;
					}
					add(in.readByte() == 5 ? 76 : 69, 10);
					sendBag();
				}
				break;
			case kimle.CONTROL:
				this.controls.put(new Integer(in.readInt()), new Integer(in.readByte()));
				break;
			case kimle.COLLECT:
				this.gold += 5;
				sendPlayer();
				break;
			case kimle.SPRITE_DATA:
				in.readByte();
				Body sprite = new Body();
				sprite.writeShort(in.readShort());
				sprite.writeByte(10);
				sprite.writeByte(0);
				sprite.writeByte(2);
				sprite.writeShort(24);
				send(9, sprite);
				break;
			// The items: carriage, zones, shop, detail, boxes, upgrade, costumes, skills, action
			// bar and the card top-up.
			case kimle.CARRIAGE:
				int to = in.readShort();
				int price = ROUTES[in.readByte() * 2 + 1];
				if (this.money < price) {
					sendMessage("Không còn đủ tiền");
					break;
				}
				this.money -= price;
				this.map = to;
				arrive();
				break;
			case kimle.SELECT_LEVEL:
				this.zone = in.readByte();
				sendMap(false);
				break;
			case kimle.OPEN_PANEL:
				Body shop = new Body();
				shop.writeByte(PRODUCTS.length / 3);
				for (int i = 0; i < PRODUCTS.length; i += 3) {
					shop.writeInt(PRODUCTS[i]);
					shop.writeShort(PRODUCTS[i + 1]);
					shop.writeUTF((String) NAMES.get(new Integer(PRODUCTS[i + 1])));
					shop.writeInt(PRODUCTS[i + 2]);
				}
				send(13, shop);
				break;
			case kimle.ITEM_DETAIL:
				Body detail = new Body();
				detail.writeInt(in.readInt());
				detail.writeByte(STATS.length / 3);
				for (int i = 0; i < STATS.length; i += 3) {
					detail.writeShort(STATS[i]);
					detail.writeShort(STATS[i + 1]);
					detail.writeUTF(STAT_LABELS[i / 3]);
					detail.writeByte(1);
					detail.writeByte(STATS[i + 2]);
				}
				send(14, detail);
				break;
			case kimle.BUY_PRODUCT:
			case kimle.SHOP_PRODUCT:
				int count = in.readByte();
				int product = in.readInt();
				boolean bought = false;
				for (int i = 0; i < PRODUCTS.length; i += 3) {
					if (PRODUCTS[i] == product && this.money >= (long) PRODUCTS[i + 2] * count) {
						this.money -= PRODUCTS[i + 2] * count;
						add(PRODUCTS[i + 1], count);
						bought = true;
					}
				}
				if (!bought) {
					sendMessage("Không đủ tiền");
				}
				sendBag();
				sendPlayer();
				break;
			case kimle.OPEN_ITEM:
				in.readByte();
				int index = in.readByte();
				item = index >= 0 && index < this.bag.size() ? (int[]) this.bag.elementAt(index) : null;
				if (item == null || item[1] != 15) {
					sendMessage("Vật phẩm này không mở được.");
					break;
				}
				// A gift box offers its gifts: two potions (sent back with a text) or 100 gold.
				Body gifts = new Body();
				gifts.writeUTF("Hộp quà");
				gifts.writeByte(2);
				gifts.writeShort(94);
				gifts.writeUTF("2 Bình HP");
				gifts.writeByte(2);
				gifts.writeBoolean(true);
				gifts.writeUTF("Bình HP");
				gifts.writeShort(1);
				gifts.writeUTF("100 vàng");
				gifts.writeByte(0);
				gifts.writeBoolean(false);
				send(25, gifts);
				break;
			case kimle.ITEM_TEXT:
			case kimle.ITEM_FLAG:
				// The gift picked takes a box.
				item = find(15);
				if (item != null) {
					if (command == kimle.ITEM_TEXT) {
						add(in.readInt(), in.readByte());
					} else {
						this.gold += 100;
					}
					take(item, 1);
				}
				break;
			case kimle.STORE_FASHION:
				item = find(12);
				take(item, item != null ? item[2] : 0);
				break;
			case kimle.CRAFT:
				in.readByte();
				item = find(in.readInt());
				if (item != null && item[1] == 11) {
					item[1] = 16;
					sendBag();
					sendResult("Nâng cấp thành công: Kiếm tre +1");
				} else {
					sendResult("Không thể nâng cấp vật phẩm này.");
				}
				break;
			case kimle.UPGRADE_SKILL:
				int skill = in.readByte();
				if (this.skillPoints > 0 && skill < this.skills.length) {
					this.skills[skill]++;
					this.skillPoints--;
				}
				sendSkills();
				sendPlayer();
				break;
			case kimle.ACTION_SLOT:
				int what = in.readInt();
				in.readByte();
				this.keys[in.readByte()] = what;
				sendKeys();
				break;
			case kimle.INFO:
				item = find(in.readInt());
				sendMessage(in.readByte() == 2 ? "Kỹ năng" : item != null ? (String) NAMES.get(new Integer(item[1])) : "");
				break;
			case kimle.RECHARGE:
				int type = in.readByte();
				if (!this.server.acceptCards) {
					sendMessage("Thẻ không hợp lệ.");
					break;
				}
				this.coins += type == 1 ? 10000 : 0;
				this.gold += type == 0 ? 100 : 0;
				sendPlayer();
				sendMessage("Nạp thẻ thành công.");
				break;
			}
		}

		void login(String user, String password) throws Exception {
			String known = (String) this.server.accounts.get(user);
			if (user.length() == 0) {
				sendMessage("Hãy nhập tài khoản.");
			} else if (user.equals("khoa")) {
				sendMessage("Tài khoản bị khóa. Bạn chỉ có thể vào lại game sau 5 phút.");
			} else if (known != null && !known.equals(password)) {
				sendMessage("Sai mật khẩu.");
			} else {
				this.server.accounts.put(user, password);
				this.user = user;
				// Two characters, ids 1 and 2: the second, of class 2, is new until it has entered the
				// game once.
				Body o = new Body();
				o.writeByte(2);
				for (int n = 1; n <= 2; n++) {
					o.writeInt(n);
					o.writeUTF(n == 1 ? user : user + "_moi");
					o.writeByte(n == 1 ? 0 : 2);
					o.writeByte(0);
					o.writeShort(1);
					o.writeShort(2);
					o.writeShort(3);
					o.writeShort(n == 1 ? 20 : 1);
				}
				send(1, o);
			}
		}

		void enter(int id) throws Exception {
			this.id = id;
			this.name = this.user + (id == 2 ? "_moi" : "");
			this.level = id == 2 ? 1 : 20;
			this.map = 22;
			this.bag.removeAllElements();
			int[] start = { 10, 11, 12, 13, 94, 94, 94, 96, 96, 76, 69, 126, 126, 15, 15 };
			for (int i = 0; i < start.length; i++) {
				add(start[i], 1);
			}
			boolean fresh = this.level == 1 && this.server.entered.put(this.user, Boolean.TRUE) == null;
			this.server.players.addElement(this);
			sendMap(fresh);
			sendPlayer();
			sendBag();
			sendPeople(5, visible());
			Body o = new Body();
			o.writeByte(MONSTERS.length);
			this.mobs.removeAllElements();
			for (int i = 0; i < MONSTERS.length; i++) {
				int[] m = MONSTERS[i];
				this.mobs.addElement(new Mob(m));
				o.writeInt(m[0]);
				o.writeByte(m[1]);
				o.writeShort(m[2]);
				o.writeShort(m[3]);
				o.writeShort(m[4]);
				o.writeInt(m[5]);
				o.writeShort(30);
				o.writeInt(m[6]);
				o.writeInt(m[7]);
				o.writeByte(m[8]);
				if (m[7] > 0) {
					leave((Mob) this.mobs.lastElement(), m[7] * 1000);
				}
			}
			send(8, o);
			// An emitter that follows the player: bullets out along its four-step path.
			o = new Body();
			o.writeShort(7);
			o.writeShort(90);
			o.writeShort(3);
			o.writeShort(6);
			o.writeByte(0);
			o.writeByte(2);
			o.writeShort(this.id);
			o.writeShort(0);
			o.writeShort(0);
			o.writeByte(4);
			for (int i = 0; i < 4; i++) {
				o.writeShort(i == 0 ? 4 : i == 2 ? -4 : 0);
				o.writeShort(i == 1 ? 4 : i == 3 ? -4 : 0);
			}
			send(20, o);
			// Something dropped by the player's feet.
			o = new Body();
			o.writeShort(this.x + 40);
			o.writeShort(this.y);
			o.writeInt(this.id);
			send(11, o);
			sendPeople(6, this.party);
			sendPlaces();
			sendSkills();
			sendKeys();
			o = new Body();
			o.writeUTF("Chào mừng " + this.name + " đến máy chủ thử.");
			send(18, o);
		}

		/** Its distance (x + y) from the player, while it stands; a fallen one is back after its delay. */
		int near(Mob m) {
			if (m.hp <= 0 && m.row[6] >= 0 && !m.gone && System.currentTimeMillis() - m.fell > m.row[6]) {
				m.hp = m.row[5];
			}
			return m.hp <= 0 || m.gone ? Integer.MAX_VALUE : Math.abs(this.x - m.row[3]) + Math.abs(this.y - m.row[4]);
		}

		/**
		 * On the player's step: the first monster within 90 px attacks it (10 damage) in the next of
		 * its modes (sprites 116 and 117 know 13, the others 3); others within 130 come after it, and
		 * those it has left go home.
		 */
		void attack() throws Exception {
			boolean attacked = false;
			for (int i = 0; i < this.mobs.size(); i++) {
				Mob m = (Mob) this.mobs.elementAt(i);
				int d = near(m);
				if (d < 90 && !attacked) {
					attacked = true;
					this.hp -= 10;
					Body o = new Body();
					o.writeInt(m.row[0]);
					o.writeByte(m.row[1] != 0 ? 0 : m.attacks++ % (m.row[2] >= 116 ? 13 : 3));
					o.writeByte(1);
					o.writeInt(this.id);
					o.writeInt(10);
					send(10, o);
					m.after = true;
				} else if (d < 130 && m.row[1] == 0) {
					go(m, 6);
				} else if (m.after && m.row[1] == 0) {
					go(m, 7);
				}
			}
		}

		/**
		 * A skill: every monster within 100 px takes 20 + level. Its effect is the key's (key % 5),
		 * drawn over the monsters for even keys. Those that live walk at the player; one that never
		 * comes back leaves a second after it fell.
		 */
		void strike(int key) throws Exception {
			Vector hit = new Vector();
			for (int i = 0; i < this.mobs.size(); i++) {
				Mob m = (Mob) this.mobs.elementAt(i);
				if (near(m) < 100) {
					m.hp = Math.max(0, m.hp - 20 - this.level);
					m.fell = System.currentTimeMillis();
					hit.addElement(m);
				}
			}
			if (hit.isEmpty()) {
				return;
			}
			Body o = new Body();
			o.writeInt(20 + this.level);
			o.writeByte(key % 5);
			o.writeBoolean(key % 2 == 0);
			o.writeByte(hit.size());
			for (int i = 0; i < hit.size(); i++) {
				Mob m = (Mob) hit.elementAt(i);
				o.writeInt(m.row[0]);
				o.writeInt(m.hp);
			}
			send(21, o);
			for (int i = 0; i < hit.size(); i++) {
				Mob m = (Mob) hit.elementAt(i);
				if (m.hp > 0 && m.row[1] == 0) {
					go(m, 2);
				} else if (m.hp == 0 && m.row[6] < 0) {
					leave(m, 1000);
				}
			}
		}

		/** Tells the client where the monster goes: 2 to the player, 6 after it, 7 home, 5 away. */
		void go(Mob m, int state) throws Exception {
			m.after = state == 2 || state == 6;
			Body o = new Body();
			o.writeInt(m.row[0]);
			o.writeByte(state);
			o.writeShort(state == 2 ? this.x : m.row[3]);
			o.writeShort(state == 2 ? this.y : m.row[4]);
			send(22, o);
		}

		/** The monster leaves the map for good after the delay. */
		void leave(final Mob m, long delay) {
			this.server.later.schedule(new java.util.TimerTask() {
				public void run() {
					m.gone = true;
					try {
						go(m, 5);
					} catch (Exception e) {
					}
				}
			}, delay);
		}

		/** The other characters on the map: two who stand there always, and the other players. */
		Vector visible() {
			Vector v = new Vector();
			v.addElement(new Object[] { new Integer(501), "hoa", new Integer(100), new Integer(120) });
			v.addElement(new Object[] { new Integer(502), "lan", new Integer(200), new Integer(140) });
			for (int i = 0; i < this.server.players.size(); i++) {
				Player p = (Player) this.server.players.elementAt(i);
				if (p != this && p.map == this.map) {
					v.addElement(new Object[] { new Integer(p.id), p.name, new Integer(p.x), new Integer(p.y) });
				}
			}
			return v;
		}

		boolean inParty(int id) {
			for (int i = 0; i < this.party.size(); i++) {
				if (((Integer) ((Object[]) this.party.elementAt(i))[0]).intValue() == id) {
					return true;
				}
			}
			return false;
		}

		int[] find(int id) {
			for (int i = 0; i < this.bag.size(); i++) {
				int[] item = (int[]) this.bag.elementAt(i);
				if (item[0] == id || item[1] == id) {
					return item;
				}
			}
			return null;
		}

		void add(int template, int count) {
			for (int i = 0; i < this.bag.size(); i++) {
				int[] item = (int[]) this.bag.elementAt(i);
				if (item[1] == template) {
					item[2] += count;
					return;
				}
			}
			this.bag.addElement(new int[] { this.nextItemId++, template, count });
		}

		/**
		 * A buff: its status until the buff time is over, then the status empties and the player
		 * reply tells the client. A later buff replaces it.
		 */
		void buff(String status) {
			this.status = status;
			final int buff = ++this.buffs;
			final int time = this.server.buffTime;
			new Thread() {
				public void run() {
					try {
						sleep(time);
						if (Player.this.buffs == buff) {
							Player.this.status = "";
							sendPlayer();
						}
					} catch (Exception e) {
					}
				}
			}.start();
		}

		/** Takes count of the item out of the bag and sends the bag and the player. */
		void take(int[] item, int count) throws Exception {
			if (item != null) {
				item[2] -= count;
				if (item[2] <= 0) {
					this.bag.removeElement(item);
				}
			}
			sendBag();
			sendPlayer();
		}

		boolean takeTemplate(int template) {
			for (int i = 0; i < this.bag.size(); i++) {
				int[] item = (int[]) this.bag.elementAt(i);
				if (item[1] == template) {
					if (--item[2] == 0) {
						this.bag.removeElement(item);
					}
					return true;
				}
			}
			return false;
		}

		synchronized void send(int command, Body o) throws Exception {
			this.out.writeByte(command);
			this.out.writeShort(o.size());
			((ByteArrayOutputStream) o.out()).writeTo(this.out);
			this.out.flush();
		}

		void sendMap(boolean fresh) throws Exception {
			Body o = new Body();
			o.writeShort(this.map);
			o.writeShort(40);
			o.writeShort(30);
			o.writeBoolean(fresh);
			// One named place: the village elder the new player's tip sends to.
			o.writeByte(1);
			o.writeUTF("Trưởng làng");
			o.writeShort(240);
			o.writeShort(120);
			send(2, o);
		}

		void sendPlayer() throws Exception {
			Body o = new Body();
			o.writeInt(this.id);
			o.writeUTF(this.name);
			o.writeShort(this.x);
			o.writeShort(this.y);
			o.writeInt(this.level);
			o.writeInt(this.hp);
			o.writeInt(this.maxHp);
			o.writeInt(this.mp);
			o.writeInt(this.maxMp);
			o.writeInt(this.gold);
			o.writeLong(this.coins);
			o.writeLong(this.money);
			o.writeInt(100);
			o.writeInt(this.lk);
			o.writeInt(this.skillPoints);
			o.writeInt(this.durability);
			o.writeInt(1);
			o.writeByte(1);
			o.writeInt(this.id);
			o.writeUTF(this.status);
			o.writeShort(this.body);
			o.writeByte(this.id == 1 ? 0 : 2);
			send(3, o);
		}

		void sendBag() throws Exception {
			Body o = new Body();
			o.writeShort(this.bag.size());
			for (int i = 0; i < this.bag.size(); i++) {
				int[] item = (int[]) this.bag.elementAt(i);
				o.writeInt(item[0]);
				o.writeShort(item[1]);
				o.writeUTF((String) NAMES.get(new Integer(item[1])));
				o.writeShort(item[2]);
			}
			send(4, o);
		}

		/** The characters on the map (reply 5, with their places) or the party (reply 6). */
		void sendPeople(int command, Vector v) throws Exception {
			Body o = new Body();
			o.writeByte(v.size());
			for (int i = 0; i < v.size(); i++) {
				Object[] c = (Object[]) v.elementAt(i);
				o.writeInt(((Integer) c[0]).intValue());
				o.writeUTF((String) c[1]);
				if (command == 5) {
					o.writeShort(((Integer) c[2]).intValue());
					o.writeShort(((Integer) c[3]).intValue());
				}
			}
			send(command, o);
		}

		/** On another map: the map, the player there, who is there, and the places from there. */
		void arrive() throws Exception {
			sendMap(false);
			sendPlayer();
			sendPeople(5, visible());
			sendPlaces();
		}

		/** The carriage's routes with the map names, the zones and the preset teleport spots. */
		void sendPlaces() throws Exception {
			Body o = new Body();
			o.writeByte(ROUTES.length / 2);
			for (int i = 0; i < ROUTES.length; i += 2) {
				o.writeShort(ROUTES[i]);
				o.writeInt(ROUTES[i + 1]);
				o.writeUTF(MAP_NAMES[i / 2]);
			}
			o.writeByte(5);
			o.writeUTF("Dịch chuyển");
			o.writeByte(2);
			for (int i = 0; i < 2; i++) {
				o.writeUTF(MAP_NAMES[i]);
				o.writeShort(ROUTES[i * 2]);
				o.writeShort(5);
				o.writeShort(6 + i);
			}
			send(12, o);
		}

		void sendSkills() throws Exception {
			Body o = new Body();
			o.writeByte(this.skills.length);
			for (int i = 0; i < this.skills.length; i++) {
				o.writeUTF(SKILL_NAMES[i]);
				o.writeShort(200 + i);
				o.writeByte(this.skills[i]);
			}
			send(15, o);
		}

		void sendKeys() throws Exception {
			Body o = new Body();
			o.writeByte(this.keys.length);
			for (int i = 0; i < this.keys.length; i++) {
				o.writeInt(this.keys[i]);
			}
			send(16, o);
		}

		/**
		 * A turn of the lucky wheel: a ticket (a special one first) for a skill book, every other
		 * turn one for pets. Books do not stack, so the bag fills.
		 */
		void spin() throws Exception {
			Body o = new Body();
			if (takeTemplate(76) || takeTemplate(69)) {
				int book = this.nextItemId % 2 == 0 ? 13 : 17;
				this.bag.addElement(new int[] { this.nextItemId++, book, 1 });
				o.writeUTF("Nhận được " + NAMES.get(new Integer(book)));
			} else {
				o.writeUTF("Hết vé quay");
			}
			sendBag();
			send(19, o);
		}

		/** The end of a grind or an upgrade. */
		void sendResult(String text) throws Exception {
			Body o = new Body();
			o.writeUTF(text);
			send(17, o);
		}

		void sendMessage(String text) throws Exception {
			Body o = new Body();
			o.writeUTF(text);
			send(7, o);
		}
	}
}
