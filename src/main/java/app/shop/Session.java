package app.shop;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The link to the game server: the requests of kimle go out through send; one reader thread
 * applies each reply to the game state. A reply is a command byte, the body's length as a short,
 * then the body:
 *  1 character list  byte n, n x (int id, UTF name, byte class, byte gender, short head, body, leg,
 *                    short level)
 *  2 map             short map id, short width, short height (tiles), boolean new character,
 *                    byte n, n x (UTF name, short x, short y): the named places of the map
 *  3 player          int id, UTF name, short x, short y, int level, hp, maxHp, mp, maxMp, gold,
 *                    long coins, long money, int tc, lk, skillPoints, durability, bagPages,
 *                    byte bagLevel, int autoTarget, UTF status, short body (the outfit worn),
 *                    byte class; sent again with the status emptied when a buff ends
 *  4 bag             short n, n x (int item id, short template id, UTF template name, short count)
 *  5 characters      byte n, n x (int id, UTF name, short x, short y): the others on the map
 *  6 party           byte n, n x (int id, UTF name)
 *  7 message         UTF text: server messages, shown in the message box
 *  8 monsters        byte n, n x (int id, byte kind (0 Creature, 1 FlyingEnemy, 2 HitEffect),
 *                    short sprite, short x, short y, int hp, short range, int respawn delay (ms,
 *                    -1 never), int life (s, 0 for ever), byte status (0, or the kind of the
 *                    status a passive monster puts on its targets))
 *  9 sprite data     short sprite, byte frames, byte move type, byte speed, short width
 * 10 attack          int monster id, byte mode, byte n, n x (int target id, int damage)
 * 11 drop            short x, short y, int owner id
 * 12 places          byte n, n x (short map id, int price, UTF map name): the carriage's routes;
 *                    byte zones; UTF title, byte n, n x (UTF name, short map id, short x, short y):
 *                    the preset teleport spots
 * 13 panel           byte n, n x (int item id, short template id, UTF template name, int price)
 * 14 item detail     int item id, byte n, n x (short code, short amount, UTF label, byte kind,
 *                    byte type): its stats, with their definitions
 * 15 skills          byte n, n x (UTF name, short template id, byte level)
 * 16 action bar      byte n, n x int id: what each key holds
 * 17 result          UTF text: the end of a grind or an upgrade
 * 18 notice          UTF text: shown when the notice switch (thongbao) is on
 * 19 wheel           UTF text: what a spin of the lucky wheel gave
 * 20 emitter         short type, short lifetime, short interval, short max speed, byte mode, byte
 *                    move mode, short target, short x, short y, byte n, n x (short x, short y):
 *                    a Spawner, as its fields say
 * 21 skill           int damage, byte effect, boolean reverse, byte n, n x (int monster id, int hp
 *                    left): the player's skill hits monsters (DamageEffectAction)
 * 22 monster goes    int id, byte state (2 walks to x, y, 6 chases the player, 7 goes home, 5
 *                    leaves), short x, short y
 * 25 menu            UTF title, byte n, n x (short id, UTF label, byte quantity, boolean with a
 *                    text, UTF text): a choice the server offers, as ServerMenu
 * 26 question        UTF text: a yes/no question (ChoiceItem); kimle.answer sends the answer
 * 28 chat            int speaker id, UTF text: a line of the map's chat, shown over the speaker
 */
public final class Session implements Runnable {

	private static Session instance;

	private DataOutputStream out;

	private DataInputStream in;

	public static Session getInstance() {
		if (instance == null) {
			instance = new Session();
		}
		return instance;
	}

	/**
	 * Connects to the server picked on the server list and sends the account the login screen
	 * holds.
	 */
	public void login() {
		close();
		int i = ((MenuManager) MenuManager.getInstance()).selected;
		try {
			StreamConnection c = (StreamConnection) Connector.open("socket://" + MenuManager.serverAddresses[i] + ":" + (MenuManager.serverPorts[i] & 0xFFFF));
			GameState.connection = c;
			this.out = c.openDataOutputStream();
			this.in = c.openDataInputStream();
		} catch (Exception e) {
			GameState.showMessage("Không thể kết nối máy chủ.");
			return;
		}
		new Thread(this).start();
		GameState.messageBox.setText("Xin chờ..", null, new MenuItem("Hủy", new ClearWindowAction(GameState.canvas)), null);
		GameState.currentDialog = GameState.messageBox;
		kimle.getInstance().login(LoginScreen.user, LoginScreen.password);
	}

	public synchronized void send(Message m) {
		if (this.out == null) {
			return;
		}
		try {
			this.out.write(m.encode());
			this.out.flush();
		} catch (Exception e) {
			close();
		}
	}

	/**
	 * Reads replies until the link ends. A link that drops while it is still the session's (not
	 * closed by the program) goes to auto login.
	 */
	public void run() {
		DataInputStream in = this.in;
		try {
			while (true) {
				int command = in.readByte();
				byte[] body = new byte[in.readUnsignedShort()];
				in.readFully(body);
				// Between two frames, so a reply does not change what a frame is working on.
				synchronized (GameState.canvas) {
					apply(new Message(command, body));
				}
			}
		} catch (Exception e) {
			if (in == this.in) {
				close();
				kim_autologin.onDisconnect();
				kim_autologin.startIfEnabled();
			}
		}
	}

	private static void apply(Message m) throws Exception {
		DataInputStream in = m.in;
		Player p = Account.player;
		switch (m.command) {
		case 1:
			Player[] list = new Player[in.readByte()];
			for (int i = 0; i < list.length; i++) {
				list[i] = new Player();
				list[i].id = in.readInt();
				list[i].name = in.readUTF();
				list[i].charClass = in.readByte();
				list[i].genderId = in.readByte();
				list[i].headId = in.readShort();
				list[i].bodyId = in.readShort();
				list[i].legId = in.readShort();
				list[i].level = in.readShort();
			}
			BagScreen.getInstance().characters = list;
			BagScreen.getInstance().selectedIndex = 0;
			GameState.closeDialog();
			BagScreen.getInstance().show();
			break;
		case 2:
			Config.setMap(in.readShort(), new int[] { in.readShort(), in.readShort() });
			boolean newCharacter = in.readBoolean();
			GameState.tags.removeAllElements();
			for (int n = in.readByte(); n > 0; n--) {
				GameState.tags.addElement(new NameTagSprite(in.readUTF(), in.readShort(), in.readShort()));
			}
			GameState.enterGame();
			if (newCharacter) {
				// The tip first; its OK sets the auto task up.
				new ShowTipAction(GameState.gameScreen).perform();
				GameState.currentDialog.leftCmd = new MenuItem("OK", new AutoTaskInitAction(GameState.gameScreen));
			}
			break;
		case 3:
			p.id = in.readInt();
			p.name = in.readUTF();
			p.idX = in.readShort();
			p.idY = in.readShort();
			p.level = in.readInt();
			p.hp = in.readInt();
			p.maxHp = in.readInt();
			p.mp = in.readInt();
			p.maxMp = in.readInt();
			p.gold = in.readInt();
			p.coins = in.readLong();
			p.money = in.readLong();
			p.tc = in.readInt();
			p.lk = in.readInt();
			p.skillPoints = in.readInt();
			p.durability = in.readInt();
			p.bagPages = in.readInt();
			p.bagLevel = in.readByte();
			p.autoTarget = in.readInt();
			p.status = in.readUTF();
			p.bodyId = in.readShort();
			p.charClass = in.readByte();
			break;
		case 4:
			// A new bag, so that a loop over the old one is not disturbed.
			Vector bag = new Vector();
			int[] counts = new int[p.itemCounts.length];
			for (int n = in.readShort(); n > 0; n--) {
				EquipSlot item = readItem(in);
				item.count = in.readShort();
				counts[item.templateId] += item.count;
				bag.addElement(item);
			}
			Character.items = bag;
			p.itemCounts = counts;
			break;
		case 5:
		case 6:
			Vector v = m.command == 5 ? GameState.gameScreen.characters : Character.partyMembers;
			v.removeAllElements();
			for (int n = in.readByte(); n > 0; n--) {
				GameCharacter t = new Monster();
				t.id = in.readInt();
				t.name = in.readUTF();
				if (m.command == 5) {
					t.idX = in.readShort();
					t.idY = in.readShort();
				}
				v.addElement(t);
			}
			if (m.command == 6) {
				GameState.party.changed = true;
			}
			break;
		case 7:
			GameState.messageBox.setText(in.readUTF(), new MenuItem("OK", new CloseScreenAction(GameState.canvas)), null, null);
			GameState.currentDialog = GameState.messageBox;
			break;
		case 28:
			// A speaker who came to the map after its list was sent is not known here.
			GameCharacter speaker = GameState.findEntity(in.readInt());
			if (speaker != null) {
				GameState.showChat(speaker, in.readUTF(), 100);
			}
			break;
		case 18:
			thongbao.show(in.readUTF(), true);
			break;
		case 8:
			// A new list, so that the battle's loop over the old one runs on.
			Vector monsters = new Vector();
			for (int n = in.readByte(); n > 0; n--) {
				int id = in.readInt();
				int kind = in.readByte();
				int sprite = in.readShort();
				Entity monster = kind == 1 ? new FlyingEnemy() : kind == 2 ? new HitEffect() : new Creature(sprite);
				monster.id = id;
				monster.spriteId = sprite;
				monster.idX = monster.spawnX = monster.destX = in.readShort();
				monster.idY = monster.spawnY = monster.destY = in.readShort();
				monster.hp = monster.hpMax = in.readInt();
				monster.wanderRange = in.readShort();
				monster.respawnDelay = in.readInt();
				int life = in.readInt();
				monster.timed = life > 0;
				monster.despawnTime = System.currentTimeMillis() / 1000 + life;
				int status = in.readByte();
				if (status != 0) {
					((Creature) monster).setPassive(1);
					((Creature) monster).setPower(status);
				}
				monsters.addElement(monster);
			}
			GameState.monsters = monsters;
			// The emitters of the map before go with its monsters.
			GameState.spawners.removeAllElements();
			break;
		case 9:
			Assets.spriteData[in.readShort()] = new SpriteInfo(in.readByte(), in.readByte(), in.readByte(), in.readShort());
			break;
		case 10:
			int id = in.readInt();
			byte mode = in.readByte();
			Vector targets = new Vector();
			for (int n = in.readByte(); n > 0; n--) {
				Monster target = (Monster) GameState.findEntity(in.readInt());
				target.pendingDamage = in.readInt();
				targets.addElement(target);
			}
			for (int i = 0; i < GameState.monsters.size(); i++) {
				Entity attacker = (Entity) GameState.monsters.elementAt(i);
				if (attacker.id == id) {
					attacker.attack(targets, mode);
				}
			}
			break;
		case 11:
			int x = in.readShort();
			int y = in.readShort();
			EffectList.addPlayerEffectItem(new DropProjectile(x, y));
			EffectList.addMonsterEffectItem(new SparkEffect(x, y, (short) in.readInt(), (byte) 0, true));
			EffectList.addPlayerEffectItem(new BlinkSprite(x, y, 0, 0, 0, 0, false, false));
			break;
		case 12:
			SpriteData routes = new SpriteData();
			routes.mapIds = new int[in.readByte()];
			routes.prices = new int[routes.mapIds.length];
			for (int i = 0; i < routes.mapIds.length; i++) {
				routes.mapIds[i] = in.readShort();
				routes.prices[i] = in.readInt();
				Assets.tenmap[routes.mapIds[i]] = in.readUTF();
			}
			Assets.routes = routes;
			GameState.zones = in.readByte();
			LoadServerAction go = new LoadServerAction(in.readUTF(), new short[in.readByte() * 3]);
			GameState.places.removeAllElements();
			for (int i = 0; i < go.codes.length; i += 3) {
				GameState.places.addElement(new MenuItem(in.readUTF(), go));
				go.codes[i] = in.readShort();
				go.codes[i + 1] = in.readShort();
				go.codes[i + 2] = in.readShort();
			}
			break;
		case 13:
			Vector products = new Vector();
			for (int n = in.readByte(); n > 0; n--) {
				EquipSlot item = readItem(in);
				item.price = in.readInt();
				products.addElement(item);
			}
			if (ShopPanel.pendingOpen) {
				ShopPanel.pendingOpen = false;
				ShopPanel.getInstance().showList(products);
			}
			break;
		case 14:
			int itemId = in.readInt();
			ItemStat[] stats = new ItemStat[in.readByte()];
			for (int i = 0; i < stats.length; i++) {
				short code = in.readShort();
				stats[i] = new ItemStat(code, in.readShort());
				ItemDef def = new ItemDef();
				def.label = in.readUTF();
				def.kind = in.readByte();
				def.type = in.readByte();
				Registry.items.put(code + "", def);
			}
			ShopPanel panel = ShopPanel.getInstance();
			Vector[] lists = { Character.items, Character.equipped, panel.items };
			for (int k = 0; k < lists.length; k++) {
				for (int i = 0; i < lists[k].size(); i++) {
					EquipSlot item = (EquipSlot) lists[k].elementAt(i);
					if (item.itemId == itemId) {
						item.stats = stats;
						ShopPanel.showDetail(panel, item.getDetail(panel.viewMode == 1), 0, panel.rowY);
					}
				}
			}
			break;
		case 15:
			SkillItem[] skills = new SkillItem[in.readByte()];
			for (int i = 0; i < skills.length; i++) {
				skills[i] = new SkillItem();
				skills[i].name = in.readUTF();
				skills[i].templateId = in.readShort();
				skills[i].skillId = skills[i].charId = i;
				Character.skillLevels[i] = in.readByte();
			}
			ActionBar.skills = skills;
			break;
		case 16:
			Vector keys = new Vector();
			for (int i = 0, n = in.readByte(); i < n; i++) {
				ItemSlot key = new ItemSlot(0);
				key.charId = in.readInt();
				key.item = new Slot((short) i);
				keys.addElement(key);
			}
			ActionBar.slots = keys;
			break;
		case 17:
			String text = in.readUTF();
			if (GameState.currentScreen instanceof GameCore) {
				((GameCore) GameState.currentScreen).busy = true;
				GameCore.setLines((GameCore) GameState.currentScreen, new String[] { text });
			} else {
				if (GameState.currentScreen instanceof ShopScreen) {
					((ShopScreen) GameState.currentScreen).refresh();
				}
				GameState.showMessage(text);
			}
			break;
		case 25:
			String title = in.readUTF();
			short[] ids = new short[in.readByte()];
			String[] labels = new String[ids.length];
			byte[] quantities = new byte[ids.length];
			String[] texts = new String[ids.length];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = in.readShort();
				labels[i] = in.readUTF();
				quantities[i] = in.readByte();
				texts[i] = in.readBoolean() ? in.readUTF() : null;
			}
			new ServerMenu(title, ids, labels, quantities, texts);
			break;
		case 26:
			ChoiceItem question = new ChoiceItem(in.readUTF(), new MenuItem("OK", answer(true)), new MenuItem("Hủy", answer(false)), true);
			GameState.messageBox.setText(question.text, question.okAction, question.cancelAction, null);
			GameState.currentDialog = GameState.messageBox;
			break;
		case 19:
			Monster.getInstance().prize = in.readUTF();
			Monster.getInstance().waiting = false;
			break;
		case 20:
			Spawner emitter = new Spawner();
			emitter.type = in.readShort();
			emitter.lifetime = in.readShort();
			emitter.interval = in.readShort();
			emitter.maxSpeed = in.readShort();
			emitter.mode = in.readByte();
			emitter.moveMode = in.readByte();
			emitter.target = in.readShort();
			emitter.x = in.readShort();
			emitter.y = in.readShort();
			emitter.pathX = new short[in.readByte()];
			emitter.pathY = new short[emitter.pathX.length];
			for (int i = 0; i < emitter.pathX.length; i++) {
				emitter.pathX[i] = in.readShort();
				emitter.pathY[i] = in.readShort();
			}
			// It emits while its owner, the type, is listed.
			if (Spawner.findTarget(emitter.type) == null) {
				Target owner = new Target();
				owner.id = emitter.type;
				Spawner.targets.addElement(owner);
			}
			GameState.spawners.addElement(emitter);
			break;
		case 21:
			// The player as the skill animates it; each monster's hp falls with the blow.
			Character caster = new Character();
			caster.idX = p.idX;
			caster.idY = p.idY;
			caster.attackType = 1;
			caster.damage = in.readInt();
			caster.effectId = in.readByte();
			DamageEffectAction skill = new DamageEffectAction(in.readBoolean());
			Vector hits = new Vector();
			for (int n = in.readByte(); n > 0; n--) {
				Entity monster = findMonster(in.readInt());
				int hp = in.readInt();
				if (monster != null) {
					monster.hpCap = hp;
					monster.hpTimer = 4;
					if (monster instanceof FlyingEnemy) {
						// It plays no blow: the hp falls at once, and the last ends it.
						monster.hp = hp;
						monster.removable = hp == 0;
					}
					// Counts from this blow, should it be the last.
					monster.respawnAt = System.currentTimeMillis() + monster.respawnDelay;
					monster.onHit(caster.damage, 0);
					// Where the hit shows.
					Monster mark = new Monster();
					mark.idX = (short) monster.idX;
					mark.idY = (short) monster.idY;
					hits.addElement(mark);
				}
			}
			skill.setTargets(hits);
			GameState.caster = caster;
			GameState.skill = skill;
			break;
		case 22:
			Entity monster = findMonster(in.readInt());
			int state = in.readByte();
			short toX = in.readShort();
			short toY = in.readShort();
			if (monster != null) {
				monster.pathStep = state == 2 ? 0 : -1;
				monster.target = state == 6 ? p : null;
				monster.state = state;
				if (monster instanceof Creature) {
					((Creature) monster).moveTo(toX, toY);
				}
			}
			break;
		}
	}

	/** A monster of the battle by its id; null when it is gone. */
	private static Entity findMonster(int id) {
		for (int i = 0; i < GameState.monsters.size(); i++) {
			Entity monster = (Entity) GameState.monsters.elementAt(i);
			if (monster.id == id) {
				return monster;
			}
		}
		return null;
	}

	/**
	 * A key of a question: it closes the question and sends the answer.
	 */
	private static Action answer(final boolean yes) {
		return new Action() {
			public void perform() {
				GameState.closeDialog();
				kimle.getInstance().answer(yes);
			}
		};
	}

	/**
	 * An item as the bag and the panel send it: its id, its template and the template's name.
	 */
	private static EquipSlot readItem(DataInputStream in) throws Exception {
		EquipSlot item = new EquipSlot();
		item.itemId = in.readInt();
		item.templateId = in.readShort();
		Assets.templates.put(new Integer(item.templateId), new ItemDefinition(item.templateId, in.readUTF()));
		return item;
	}

	/**
	 * Ends the link; its reader then stops without calling auto login.
	 */
	public void close() {
		this.out = null;
		this.in = null;
		try {
			((StreamConnection) GameState.connection).close();
		} catch (Exception e) {
		}
		GameState.connection = null;
	}

	public void disconnect() {
		close();
	}
}
