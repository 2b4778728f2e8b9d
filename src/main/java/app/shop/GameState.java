package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import app.shop.game.GameMidlet;

/**
 * The game screen, and the static state the whole program shares: the screen size, the keys
 * and pointer of this frame, the current screen and dialog, the popup menu and the messages.
 */
public class GameState extends Account {

	public static GameMidlet app;

	public static GameCanvas canvas;

	public static int screenWidth;

	public static int screenHeight;

	public static int centerX;

	/** Key indexes: 0-9 digits (arrows are 2, 4, 6, 8 and fire 5), 10 '*', 11 '#', 12 and 13 soft keys. */
	public static boolean[] keyPressed = new boolean[14];

	public static boolean[] keyHeld = new boolean[14];

	public static boolean pointerHeld;

	public static boolean pointerReleased;

	public static int pointerY;

	public static int pointerStartY;

	public static int pointerX;

	public static boolean altMode;

	public static Account currentScreen;

	public static GameState gameScreen = new GameState();

	public static Account mainScreen;

	public static Screen currentDialog;

	public static ScrollTextDialog messageBox = new ScrollTextDialog();

	public static ScrollList menu = new ScrollList();

	public static InputDialog inputBox = new InputDialog();

	public static void setSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		// Half the width: 240 gives 120.
		centerX = width >> 1;
	}

	/**
	 * One frame: the open popup menu takes the keys first, then the dialog, then the screen.
	 * The presses of this frame are cleared afterwards.
	 */
	public static void tick() {
		// While the popup menu is open, the dialog and the screen are not updated at all.
		if (menu.active) {
			menu.handleInput();
		} else if (currentDialog != null) {
			currentDialog.update();
			// The dialog's update may close it, so it is checked again before its soft keys.
			if (currentDialog != null) {
				currentDialog.updateSoftKeys();
			}
		} else if (currentScreen != null) {
			currentScreen.update();
			currentScreen.updateSoftKeys();
		}
		// The flags are cleared only after the handlers have read them. A press that comes between
		// ticks waits for the next tick, since both hold the canvas lock.
		for (int i = 0; i < keyPressed.length; i++) {
			keyPressed[i] = false;
		}
		pointerReleased = false;
	}

	public static void paintAll(Graphics g) {
		if (currentScreen != null) {
			currentScreen.paint(g);
		}
		if (currentDialog != null) {
			// Undoes any translate and clip that the screen left, the HUD's clip among them, so
			// dialogs draw in screen coordinates over the whole screen.
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, screenWidth, screenHeight);
			currentDialog.paint(g);
		}
		if (menu.active) {
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, screenWidth, screenHeight);
			menu.snapToBottom();
			menu.drawList(g);
		}
	}

	public static boolean isKeyPressed(int key) {
		return keyPressed[key];
	}

	public static boolean isPointerInRect(int x, int y, int w, int h) {
		// Half-open: the rectangle covers x to x + w - 1, and y to y + h - 1.
		return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
	}

	/**
	 * Large-text mode: rows grow to fit the alternative font.
	 */
	public static void applyAltMode() {
		// rowHeight is shared, so every list's rows grow at once.
		rowHeight = Fonts.altFont.getHeight() + 6;
	}

	public static void drawBackground(Graphics g) {
		g.setColor(0x101828);
		g.fillRect(0, 0, screenWidth, screenHeight);
	}

	/**
	 * Shades what is under a popup by drawing every other line dark.
	 */
	public static void dimBackground(Graphics g) {
		g.setColor(0);
		// Only even rows are darkened; odd rows keep what is under them.
		for (int y = 0; y < screenHeight; y += 2) {
			g.drawLine(0, y, screenWidth, y);
		}
	}

	/**
	 * Puts a text in the message box with an OK key that closes it, and brings the box up.
	 */
	public static void showMessage(String text) {
		showInfo(text, true);
	}

	/**
	 * As showMessage; without a key when closable is false (a wait message that the next screen
	 * replaces).
	 */
	public static void showInfo(String text, boolean closable) {
		// Without a key the box stays until another dialog replaces it.
		messageBox.setText(text, closable ? new MenuItem("OK", new CloseDialogAction()) : null, null, null);
		currentDialog = messageBox;
	}

	public void showDialog(Dialog dialog) {
		currentDialog = dialog;
	}

	public static void closeDialog() {
		currentDialog = null;
	}

	/**
	 * Groups the digits by thousands: 1234567 gives "1.234.567".
	 */
	public static String formatNumber(long value) {
		// -1234 gives "-1.234"; the sign is put back in front after grouping.
		String digits = String.valueOf(Math.abs(value));
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && (digits.length() - i) % 3 == 0) {
				out.append('.');
			}
			out.append(digits.charAt(i));
		}
		return (value < 0 ? "-" : "") + out.toString();
	}

	public void update() {
		// The arrows walk the player a tile.
		int dx = isKeyPressed(6) ? 16 : isKeyPressed(4) ? -16 : 0;
		int dy = isKeyPressed(8) ? 16 : isKeyPressed(2) ? -16 : 0;
		if (dx != 0 || dy != 0) {
			walkTo(player.idX + dx, player.idY + dy);
		}
		updateBattle();
		autoFight();
	}

	public void paint(Graphics g) {
		if (kim_tatmap.toggleIndex != 0) {
			drawBackground(g);
		} else {
			// When toggleIndex is 0, the map background is plain black.
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
		}
		paintBattle(g);
		drawChat(g);
		if (KimPing.state == 1) {
			Fonts.normal.drawString(g, "Ping: " + KimPing.delay + "ms", screenWidth - 2, 2, 1);
		}
		// Last: the HUD leaves its banner's clip set.
		kim_text.drawInfo(g);
		super.paint(g);
	}

	// The game screen as the server describes it, and the login side around it.

	/** Other names of the game screen; enterGame sets them. */
	public static GameState scene;

	public static GameState screen;

	public static GameState worldScene;

	public static GameState world;

	public static GameState mainState;

	/** The open link to the game server (a StreamConnection), null when none. */
	public static Object connection;

	/** The form shown over the canvas (the account form); ResetMenuAction drops it. */
	public static Object activeForm;

	/** The new-player steps: 1 after the tip, 2 once the auto-task map is made. */
	public static int stage;

	public static byte[][] autoTaskMap;

	public static Party party = new Party();

	/** The other characters on the map (Monster: monsters can attack them). */
	public Vector characters = new Vector();

	/**
	 * Makes the game screen current; the one place its aliases are set.
	 */
	public static void enterGame() {
		// The Thoát key is made again on every entry.
		gameScreen.rightCmd = new MenuItem("Thoát", new ResetGameAction(gameScreen));
		scene = gameScreen;
		screen = gameScreen;
		worldScene = gameScreen;
		world = gameScreen;
		battle = gameScreen;
		mainState = gameScreen;
		mainScreen = gameScreen;
		closeDialog();
		gameScreen.show();
	}

	public static void showWaitDialog() {
		showInfo("Xin chờ..", false);
	}

	/**
	 * Leaving the game ends the link and drops what the server had sent, the battle too.
	 */
	public void reset() {
		Session.getInstance().close();
		CacheManager.getInstance().clear();
		monsters.removeAllElements();
		spawners.removeAllElements();
		bullets.removeAllElements();
		effects.removeAllElements();
		GameCanvas.projectiles.removeAllElements();
		EffectList.playerEffects.removeAllElements();
		EffectList.monsterEffects.removeAllElements();
		// The chosen monster is dropped with the list that held it.
		selected = null;
	}

	// The chat rotations read currentState.player and show their bubble over it.

	public static GameState currentState;

	public static GameCharacter chatTarget;

	public static String chatText;

	public static int chatFrames;

	/**
	 * Shows the text over the character for the given number of frames of the game screen (the
	 * rotations pass 100, about 3 s).
	 */
	public static void showChat(GameCharacter target, String text, int frames) {
		chatTarget = target;
		chatText = text;
		chatFrames = frames;
	}

	static void drawChat(Graphics g) {
		if (chatFrames > 0) {
			// The count drops only when the game screen paints, so the bubble waits while another
			// screen is shown.
			chatFrames--;
			int w = Fonts.regular.getWidth(chatText) + 6;
			// Over the speaker's name, where the battle draws it.
			int x = chatTarget.idX - GameCanvas.cameraX;
			int y = chatTarget.idY - 64 - GameCanvas.cameraY;
			g.setColor(0xFFFFFF);
			g.fillRect(x - w / 2, y, w, Fonts.regular.getHeight());
			Fonts.regular.drawString(g, chatText, x, y, 2);
		}
	}

	// ==== The battle: monsters, emitters and effects of the map ====

	/** The game screen under the names the world files use. */
	public static GameState battle;

	/** Frames of the battle so far. */
	public static int frameCount;

	/** The entities: Creature and the other kinds. */
	public static Vector monsters = new Vector();

	/** The monster the player has chosen. */
	public static Creature selected;

	public static Vector spawners = new Vector();

	public static Vector bullets = new Vector();

	/** Damage texts that lie on the ground. */
	public static Vector effects = new Vector();

	/** What the player aims at; a pickup clears it. */
	public static GameCharacter target;

	/** The named places of the map (NameTagSprite). */
	public static Vector tags = new Vector();

	/** The player's skill while it plays, and the player as it animates it. */
	public static DamageEffectAction skill;

	public static Character caster;

	public void updateBattle() {
		frameCount++;
		// Centres the player, with no clamp to the map: a player at x 100 on a 240-wide screen
		// gives cameraX -20.
		GameCanvas.cameraX = player.idX - screenWidth / 2;
		GameCanvas.cameraY = player.idY - screenHeight / 2;
		// Index -1 stands for the player, then the other characters follow.
		for (int i = -1; i < this.characters.size(); i++) {
			Monster c = i < 0 ? player : (Monster) this.characters.elementAt(i);
			if (c.flash > 0) {
				c.flash--;
			}
		}
		// Walks backwards, so removing the current monster does not skip the next one.
		for (int i = monsters.size() - 1; i >= 0; i--) {
			Entity monster = (Entity) monsters.elementAt(i);
			monster.tick();
			if (monster.removable) {
				monsters.removeElement(monster);
			}
		}
		if (skill != null) {
			skill.applyEffect(caster);
			// The skill runs every frame until the caster's attackType goes back to 0.
			if (caster.attackType == 0) {
				skill = null;
			}
		}
		for (int i = spawners.size() - 1; i >= 0; i--) {
			((Spawner) spawners.elementAt(i)).update();
		}
		for (int i = bullets.size() - 1; i >= 0; i--) {
			Bullet b = (Bullet) bullets.elementAt(i);
			b.idX += b.speedX;
			b.idY += b.speedY;
			// A bullet is dropped after 30 frames, whatever it has met.
			if (++b.age > 30) {
				bullets.removeElementAt(i);
			}
		}
		for (int i = effects.size() - 1; i >= 0; i--) {
			((DamageText) effects.elementAt(i)).tick();
		}
		for (int i = GameCanvas.projectiles.size() - 1; i >= 0; i--) {
			((DamageText) GameCanvas.projectiles.elementAt(i)).tick();
		}
		EffectList.playerEffects.updateAll();
		EffectList.monsterEffects.updateAll();
	}

	public void paintBattle(Graphics g) {
		// Everything up to the translate back is drawn in map pixels.
		g.translate(-GameCanvas.cameraX, -GameCanvas.cameraY);
		for (int i = -1; i < this.characters.size(); i++) {
			Monster c = i < 0 ? player : (Monster) this.characters.elementAt(i);
			// A flashing character is red, the player is blue, and others are green.
			g.setColor(c.flash > 0 ? 0xFF8080 : i < 0 ? 0x60C0FF : 0x60E080);
			g.fillRect(c.idX - 8, c.idY - 32, 16, 32);
			Fonts.normal.drawString(g, c.getName(), c.idX, c.idY - 48, 2);
		}
		if (skill != null) {
			// The hand rises with the skill's pose.
			g.setColor(0xFFFFFF);
			// The bar grows 2 px per pose frame upwards from the hand point for the facing.
			g.fillRect(caster.idX + Skill.handOffsetX[caster.facing] - 2, caster.idY + Skill.handOffsetY[caster.facing] - caster.poseFrame * 2, 4, caster.poseFrame * 2);
		}
		for (int i = 0; i < tags.size(); i++) {
			((NameTagSprite) tags.elementAt(i)).paint(g);
		}
		for (int i = 0; i < monsters.size(); i++) {
			((Entity) monsters.elementAt(i)).paint(g);
		}
		g.setColor(0xFFE060);
		for (int i = 0; i < bullets.size(); i++) {
			Bullet b = (Bullet) bullets.elementAt(i);
			g.fillRect(b.idX - 2, b.idY - 2, 4, 4);
		}
		for (int i = 0; i < effects.size(); i++) {
			((DamageText) effects.elementAt(i)).draw(g);
		}
		for (int i = 0; i < GameCanvas.projectiles.size(); i++) {
			((DamageText) GameCanvas.projectiles.elementAt(i)).draw(g);
		}
		EffectList.playerEffects.paintAll(g);
		EffectList.monsterEffects.paintAll(g);
		g.translate(GameCanvas.cameraX, GameCanvas.cameraY);
	}

	/** A flash where a monster comes or goes. */
	public static void notifyMoved(int x, int y) {
		EffectList.addPlayerEffect(12, x, y);
	}

	/** The player or a character on the map, by id; null when none. */
	public static GameCharacter findEntity(int id) {
		for (int i = 0; i < gameScreen.characters.size(); i++) {
			GameCharacter c = (GameCharacter) gameScreen.characters.elementAt(i);
			if (c.id == id) {
				return c;
			}
		}
		// Characters are searched first; the player matches only when no character has the id.
		return player.id == id ? player : null;
	}

	public static void addFloatingText(String text, int font, int x, int y, int align, int speed) {
		// With a null target the name slot stays empty, so it can take the text.
		FloatLabel label = new FloatLabel(null, x, y);
		label.texts[0] = text;
		label.speed = speed;
		EffectList.addMonsterEffectItem(label);
	}

	public static void addImpact(short x, short y) {
		EffectList.addMonsterEffect(38, x, y);
	}

	/** The damage waiting on a target lands, and its number rises over it. */
	private static void hit(Monster target) {
		if (target.pendingDamage != 0) {
			// Rises 2 px a tick; only damage that is waiting shows a number.
			addFloatingText("-" + target.pendingDamage, 0, target.idX, target.idY + target.height - 15, 1, -2);
			target.applyDamage();
		}
	}

	/**
	 * A shot: kind 7 homes in (TrackingBullet), the others fly straight. Each deals the damage
	 * where it lands.
	 */
	public static void fireProjectile(int kind, Creature from, Monster target, int x, int y, int team, byte mode, int speed) {
		if (kind == 7) {
			TrackingBullet shot = new TrackingBullet(x, y, target);
			shot.speed = (short) speed;
			EffectList.addMonsterEffectItem(shot);
		} else {
			shoot(x, y, target, speed);
		}
	}

	/** A DamageText that takes the damage waiting on the target; without one it is a miss. */
	static void shoot(int x, int y, Monster target, int speed) {
		DamageText shot = new DamageText((byte) 0);
		shot.target = target;
		// The damage moves into the shot and the target's share goes to 0. A second shot at the
		// same target then carries none, which is why only the first of a spread hurts.
		shot.start(x, y, target.pendingDamage, target.idX, target.idY, (byte) speed, target.pendingDamage != 0);
		target.pendingDamage = 0;
		GameCanvas.projectiles.addElement(shot);
	}

	/** A bolt to every target, which they feel at once. */
	public static void burstAt(int x, int y, Vector targets) {
		Vector nodes = new Vector();
		for (int i = 0; i < targets.size(); i++) {
			Monster t = (Monster) targets.elementAt(i);
			EffectNode node = new EffectNode(t.idX, t.idY, -1);
			node.flag = -1;
			nodes.addElement(node);
			// The damage lands at once, before the bolt is drawn.
			hit(t);
		}
		LightningBolt bolt = new LightningBolt();
		bolt.reset();
		// The bolt starts 20 px above the given point.
		bolt.build(nodes, new EffectNode(x, y - 20, -1), false);
		EffectList.addMonsterEffectItem(bolt);
	}

	public static void castBolt(int kind, Creature from, Monster target, int x, int y, int team, byte mode) {
		Vector one = new Vector();
		one.addElement(target);
		burstAt(x, y, one);
	}

	/** A shard flies to the target; the first of a spread carries the damage, the others miss. */
	public static void castShard(int kind, Creature from, Monster target, int x, int y, int team, byte mode, int angle) {
		shoot(x, y, target, 10);
	}

	/** An arrow from one side onto the target. */
	public static void strike(Creature from, Monster target, int speed) {
		EffectList.addMonsterEffectItem(new ArcShot(target, Assets.randomInt(4), 0, speed));
	}

	/** Every target within 50 px of the point is hit. */
	public static void sweepAt(int x, int y, Vector targets) {
		EffectList.addMonsterEffect(38, x, y);
		for (int i = 0; i < targets.size(); i++) {
			Monster t = (Monster) targets.elementAt(i);
			// Inclusive: a target at exactly 50 px is hit.
			if (MathUtil.distance(x, y, t.idX, t.idY) <= 50) {
				hit(t);
			}
		}
	}

	/** A status of the kind the monster gives (power) on the target for the time given, shown over it. */
	public static void applyStatus(Monster target, short damage, long millis, int count, int team, byte power) {
		TimedEffect status = new TimedEffect(power, target.idX, target.idY - 20);
		// Truncated to whole seconds: 2500 ms gives 2, and under 1000 gives 0.
		status.setDuration((int) (millis / 1000));
		EffectList.addPlayerEffectItem(status);
	}

	/** A skill's hit: the damage flies from the hand to the target. */
	public static void addHitEffect(int kind, Character from, Monster target, int x, int y, int damage, int effectId) {
		DamageText text = new DamageText((byte) kind);
		text.start(x, y, damage, target.idX, target.idY, (byte) 12, true);
		GameCanvas.projectiles.addElement(text);
	}

	// Shops, the bag, upgrades, skills and the card top-up.

	/** The name of the place the last preset teleport went to. */
	public static String serverName;

	/** Hides the info entry of the NPC screen's menu. */
	public static boolean restrictedMode;

	/** What is drawn over the game screen; a popup menu drops it. */
	public static Object overlay;

	/** The preset teleport spots the server sent: MenuItems that share one LoadServerAction. */
	public static Vector places = new Vector();

	/** How many zones the map has. */
	public static int zones;

	/*
	 * The game screen's centre key: the items' panels and screens.
	 */
	{
		// Runs for every GameState made. The menu is built on each press, so places and zones are
		// read at that moment.
		this.centerCmd = new MenuItem("Hành trang", new Action() {
			public void perform() {
				Vector v = new Vector();
				v.addElement(new MenuItem("Hành trang", ShopPanel.getInstance()));
				v.addElement(new MenuItem("Khảm", new SetTitleAction(canvas)));
				v.addElement(new MenuItem("Nghiền", new ShopScreen()));
				v.addElement(new MenuItem("Dịch chuyển", new Action() {
					public void perform() {
						menu.setItems(places, 1);
					}
				}));
				v.addElement(new MenuItem("Khu vực", new Action() {
					public void perform() {
						ItemList list = new ItemList();
						// Zone rows are named from 1 while their index starts at 0; with zones 0
						// the list is empty.
						for (int i = 0; i < zones; i++) {
							list.items.addElement(new MenuItem("Khu " + (i + 1), new SetLevelAction(gameScreen, i)));
						}
						list.open("Khu vực");
					}
				}));
				v.addElement(new MenuItem("Bản đồ", new ShowMapAction(canvas, Config.mapId)));
				v.addElement(new MenuItem("Vòng quay", new Action() {
					public void perform() {
						Monster.setActive(Monster.getInstance(), true);
					}
				}));
				v.addElement(new MenuItem("NẠP XU", new RechargeCoinAction(canvas, "Nạp")));
				v.addElement(new MenuItem("NẠP LƯỢNG", new RechargeGoldAction(canvas, "Nạp")));
				menu.setItems(v, 1);
			}
		});
	}

	/**
	 * A question in the message box: OK runs yes, Hủy runs no.
	 */
	public static void showConfirm(String text, Action yes, Action no) {
		messageBox.setText(text, new MenuItem("OK", yes), new MenuItem("Hủy", no), null);
		currentDialog = messageBox;
	}

	/**
	 * As showConfirm, with a detail line under the question.
	 */
	public static void showConfirmDetail(String text, String detail, Action yes, Action no) {
		messageBox.setTextWithSub(text, new String[] { detail }, new MenuItem("OK", yes), new MenuItem("Hủy", no), null);
		currentDialog = messageBox;
	}

	/**
	 * As showConfirm; Hủy closes the box.
	 */
	public static void showQuestion(String text, Action yes) {
		showConfirm(text, yes, new CloseDialogAction());
	}

	// The mod menu's soft key, the auto-play board and its fight, walking, the party invite.

	public static Board autoPlay = new Board();

	{
		this.leftCmd = new MenuItem("Menu", new Page(0));
	}

	/**
	 * Walks the player to a point (pixels) and tells the server.
	 */
	public void walkTo(int x, int y) {
		player.idX = (short) x;
		player.idY = (short) y;
		kimle.getInstance().sendMove(x, y, 0);
	}

	public void autoAttack(boolean on) {
		autoPlay.running = on;
	}

	/** The page of the action bar that caiskill fills (SkillBar); the server sends one. */
	public static int skillPage;

	/** Lays the action bar's keys on the page, for caiskill to fill them. */
	public void prepare() {
		// Makes a new array of skillPage + 1 pages and fills only the last. With skillPage 2,
		// pages 0 and 1 are null, and earlier pages are not kept.
		SkillBar.slots = new ItemSlot[skillPage + 1][ActionBar.slots.size()];
		ActionBar.slots.copyInto(SkillBar.slots[skillPage]);
	}

	/**
	 * The auto-play board running in mode 2: about once a second the character goes to the
	 * nearest monster within the "Tầm Lan" range (danhlan) and uses the skills of the action bar.
	 */
	void autoFight() {
		// Runs on every 30th frame of the battle only.
		if (!autoPlay.running || autoPlay.mode != 2 || frameCount % 30 != 0) {
			return;
		}
		Entity nearest = null;
		// The range label must be a decimal number, or parseInt throws.
		int best = Integer.parseInt(danhlan.rangeLabels[danhlan.rangeIndex]);
		for (int i = 0; i < monsters.size(); i++) {
			Entity m = (Entity) monsters.elementAt(i);
			int d = MathUtil.distance(player.idX, player.idY, m.idX, m.idY);
			// best shrinks as monsters are found, so the last is the nearest; a tie goes to the
			// later one. Dead monsters are skipped.
			if (m.hp > 0 && d <= best) {
				nearest = m;
				best = d;
			}
		}
		if (nearest != null) {
			walkTo(nearest.idX, nearest.idY);
			Board.step();
		}
	}

	/** The id of the character kim_party invites. */
	public static int selectedId;

	/**
	 * Drops what the server had sent before the link is closed (kim_up_cds).
	 */
	public static void clearState() {
		CacheManager.getInstance().clear();
	}

	// The revive (SaveAndRestartAction), which the player's death offers.

	/** The map and zone picked for the revive; -1 while none is. */
	public int selectedMap = -1;

	public int selectedIndex = -1;

	/** Nothing of the game screen is updated or drawn until show. */
	public void hide() {
		currentScreen = null;
	}

	/** Goes to the map picked, in the zone picked. */
	public void applySelection(int map) {
		// Pixels to 16 px tiles: 200 gives 12.
		kimle.getInstance().teleport(map, player.idX >> 4, player.idY >> 4);
		// The zone is sent as it stands, which is -1 when none was picked.
		kimle.getInstance().sendLevel(this.selectedIndex, 1);
	}

	/** The player stands again, whole, until the server says more. */
	public static void save(GameState game) {
		// Restored on this side only.
		player.hp = player.maxHp;
	}

	/** Play goes on: the message of the death closes. */
	public void restart() {
		closeDialog();
	}
}
