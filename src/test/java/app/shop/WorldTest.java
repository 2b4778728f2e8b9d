/*
 * Logs in to the local game server through NetTest, enters a character and checks the world the
 * client builds from the replies: monsters, named place, emitter and drop, attacks and chases,
 * skill hits, a passive monster's status, and the new player's pickup. The walk targets are set
 * against the server's monster homes and its reach: under 90 px for an attack, 130 for a chase and
 * 100 for a skill.
 */
package app.shop;

import static org.junit.Assert.*;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The world as the running program makes it from the stand-in's replies and the keys. The
 * battle's frames run here: an open popup keeps the game loop off the game screen.
 */
public class WorldTest {

	static GameState game = GameState.gameScreen;

	@BeforeClass
	public static void start() throws Exception {
		NetTest.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		NetTest.stop();
	}

	@After
	public void close() {
		GameState.menu.active = false;
		game.reset();
	}

	static void enter(String user, int character) throws Exception {
		NetTest.login(user);
		Vector v = new Vector();
		v.addElement(new MenuItem("", null));
		GameState.menu.setItems(v, 1);
		kimle.getInstance().selectCharacter(character, 1);
		ItemsServerTest.settle();
		// The monsters ask for their sprites, which come.
		frames(1);
		ItemsServerTest.settle();
		frames(1);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Holds the canvas lock for each update, so it does not overlap other code that locks
			// the same canvas.
			synchronized (GameState.canvas) {
				game.updateBattle();
			}
		}
	}

	static Entity monster(int id) {
		for (int i = 0; i < GameState.monsters.size(); i++) {
			if (((Entity) GameState.monsters.elementAt(i)).id == id) {
				return (Entity) GameState.monsters.elementAt(i);
			}
		}
		// Returns null when no monster has the id, as after one has left the map.
		return null;
	}

	/** Notes the kinds of what the battle shows now; "miss" for a shot that lies on the ground. */
	static void note(Hashtable seen) {
		Vector[] lists = { EffectList.playerEffects, EffectList.monsterEffects, GameCanvas.projectiles };
		for (int k = 0; k < lists.length; k++) {
			for (int i = 0; i < lists[k].size(); i++) {
				// Entries are keyed by simple class name, so many objects of one kind count once.
				seen.put(lists[k].elementAt(i).getClass().getSimpleName(), "");
			}
		}
		if (!GameState.effects.isEmpty()) {
			seen.put("miss", "");
		}
	}

	/** Whether a text (not a skill's Damage) rises over the battle. */
	static boolean shows(String text) {
		for (int i = 0; i < EffectList.monsterEffects.size(); i++) {
			Object e = EffectList.monsterEffects.elementAt(i);
			// Only objects whose class is exactly FloatLabel count.
			if (e.getClass() == FloatLabel.class && text.equals(((FloatLabel) e).texts[0])) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theMapComesWithMonstersOfEachKindANamedPlaceAnEmitterAndADrop() throws Exception {
		enter("kim", 1);
		assertEquals(7, GameState.monsters.size());
		assertTrue(monster(101) instanceof Creature);
		assertTrue(monster(106) instanceof FlyingEnemy);
		assertTrue(monster(107) instanceof HitEffect);
		// Monster 104 lives 60 s, so its despawn time, in seconds, is still ahead.
		assertTrue(monster(104).timed && monster(104).despawnTime > System.currentTimeMillis() / 1000);
		assertEquals("Trưởng làng", ((NameTagSprite) GameState.tags.firstElement()).label);
		Hashtable seen = new Hashtable();
		note(seen);
		assertTrue(seen.containsKey("BlinkSprite") && seen.containsKey("SparkEffect"));
		assertNotNull(Spawner.findTarget((short) 7));
		frames(10);
		assertTrue(GameState.bullets.size() > 1);
	}

	@Test
	public void aMonsterAttacksInTheNextOfItsModesEachTimeAndOthersChaseThenGoHome() throws Exception {
		enter("kim", 1);
		Entity m = monster(102);
		Hashtable seen = new Hashtable();
		// From (110, 110), monster 102 at (80, 80) is 30 + 30 = 60 away, so it attacks on each
		// step. Its sprite 116 has 13 modes, and 13 steps go through them all. Monster 103, 40
		// away, is passed over because only one monster attacks per step, so it chases instead
		// (state 6).
		for (int i = 0; i < 13; i++) {
			game.walkTo(110, 110);
			ItemsServerTest.settle();
			assertEquals(3, m.state);
			for (int f = 0; f < 12; f++) {
				frames(1);
				note(seen);
			}
		}
		assertEquals(6, monster(103).state);
		String[] made = { "DamageText", "miss", "LightningBolt", "Spark", "TrackingBullet", "Puff", "ArcShot", "Beam" };
		for (int i = 0; i < made.length; i++) {
			assertTrue(made[i], seen.containsKey(made[i]));
		}
		// From (160, 220), monster 103 is 40 + 140 = 180 away, past 130, so having chased it goes
		// home (state 7).
		game.walkTo(160, 220);
		ItemsServerTest.settle();
		assertEquals(7, monster(103).state);
	}

	@Test
	public void aSkillHitsTheMonstersNearWhichFallAndComeBack() throws Exception {
		enter("kim", 1);
		// At (40, 100), monster 101 is 20 away. At level 20 each hit takes 40, so its hp goes from
		// 100 to 60, then 20, then 0.
		game.walkTo(40, 100);
		ItemsServerTest.settle();
		Entity m = monster(101);
		// An odd key's hit flies to the monster and shows its damage there.
		kimle.getInstance().useSkill(3);
		ItemsServerTest.settle();
		assertNotNull(GameState.skill);
		frames(4);
		assertEquals(60, m.hp);
		assertEquals(2, m.state);
		assertTrue(shows("-40"));
		// An even key's shows with its effect over the monster.
		kimle.getInstance().useSkill(4);
		ItemsServerTest.settle();
		frames(4);
		Damage d = (Damage) EffectList.monsterEffects.lastElement();
		assertEquals("-40", d.texts[0]);
		assertEquals("Đóng băng", d.texts[1]);
		kimle.getInstance().useSkill(4);
		ItemsServerTest.settle();
		frames(4);
		assertEquals(4, m.state);
		frames(1);
		assertEquals(8, m.state);
		frames(15);
		assertNull(GameState.skill);
		// Its respawn delay is 3000 ms, and this loop allows about 4 s of frames for it to return
		// with full hp.
		for (int i = 0; i < 400 && m.state != 0; i++) {
			Thread.sleep(10);
			frames(1);
		}
		assertEquals(100, m.hp);
	}

	@Test
	public void aPassiveMonsterGivesItsStatusAndLeavesWhenItFallsTheFlyerAndTheSmallFighterHit() throws Exception {
		enter("kim", 1);
		game.walkTo(300, 240);
		ItemsServerTest.settle();
		frames(4);
		assertEquals(22, ((TimedEffect) EffectList.playerEffects.lastElement()).kind);
		kimle.getInstance().useSkill(4);
		kimle.getInstance().useSkill(4);
		ItemsServerTest.settle();
		// Two hits of 40 take its 50 hp to 0. It never respawns, so it leaves a second later.
		for (int i = 0; i < 300 && monster(105) != null; i++) {
			Thread.sleep(10);
			frames(1);
		}
		assertNull(monster(105));
		Player p = Account.player;
		game.walkTo(200, 400);
		ItemsServerTest.settle();
		// No monster is within 90 of (200, 400), so this hp is the baseline for monster 106's
		// single 10-point attack at (40, 240).
		int hp = p.hp;
		game.walkTo(40, 240);
		ItemsServerTest.settle();
		assertEquals(hp - 10, p.hp);
		kimle.getInstance().useSkill(4);
		ItemsServerTest.settle();
		assertEquals(40, monster(106).hp);
		// At (140, 280), monster 107 is 20 away and attacks, while 106 at 120 is too far.
		game.walkTo(140, 280);
		ItemsServerTest.settle();
		frames(3);
		assertTrue(shows("-10"));
		// Knocked back by the skill, it goes once its sparks are over.
		Entity small = monster(107);
		kimle.getInstance().useSkill(4);
		ItemsServerTest.settle();
		frames(10);
		assertEquals(0, small.hp);
		assertTrue(GameState.monsters.contains(small));
		frames(20);
		assertFalse(GameState.monsters.contains(small));
	}

	@Test
	public void theDropIsPickedUpOnceByWalkingToItAndMovesTheNewPlayersGuideOn() throws Exception {
		// Character 2 is level 1. On this account's first entry, the map comes marked fresh, which
		// starts the guide at stage 1.
		enter("tanthu", 2);
		GameState.menu.active = false;
		assertEquals(1, GameState.stage);
		Host.press(12);
		assertEquals(2, GameState.stage);
		assertEquals(40, GameState.autoTaskMap.length);
		final Player p = Account.player;
		final int gold = p.gold;
		for (int i = 0; i < 3; i++) {
			Host.press(6);
		}
		ModLoopTest.waitFor(new ModLoopTest.Check() {
			boolean done() {
				return p.gold == gold + 5;
			}
		});
		assertEquals(3, GameState.stage);
		// Moving away and back does not collect the drop a second time, so gold stays 5 up.
		Host.press(4);
		Host.press(6);
		ItemsServerTest.settle();
		assertEquals(gold + 5, p.gold);
		GameState.stage = 0;
	}
}
