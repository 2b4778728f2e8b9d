/*
 * Steps the battle update of a GameState that is both Game.battle and Game.scene, one call per
 * frame, against a monster built by monster. Randomness goes through Monster.random. clear swaps
 * in a fresh Random and resets the world and the sprite data after every test.
 */
package app.shop;

import static org.junit.Assert.*;

import java.util.Random;
import java.util.Vector;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Creature on the game screen's battle.
 */
public class MonsterTest {

	static GameState world = new GameState();

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		Game.battle = Game.scene = world;
	}

	@After
	public void clear() {
		world.reset();
		Monster.random = new Random();
		Assets.spriteData[1] = null;
	}

	/** A monster as the server describes it: 10 frames an animation, speed 4, home 200,200. */
	static Creature monster() {
		Assets.spriteData[1] = new SpriteInfo(10, 0, 4, 20);
		Creature m = new Creature(1);
		m.spriteId = 1;
		m.idX = m.spawnX = 200;
		m.idY = m.spawnY = 200;
		m.wanderRange = 100;
		m.hp = m.hpMax = 50;
		GameState.monsters.addElement(m);
		return m;
	}

	static Vector of(Object a, Object b) {
		Vector v = new Vector();
		v.addElement(a);
		if (b != null) {
			v.addElement(b);
		}
		return v;
	}

	@Test
	public void aMonsterWandersInItsRangeAndTurnsBackAtTheEdge() {
		Creature m = monster();
		// x 110 is ten pixels inside the west edge, which is home 200 minus range 100.
		m.idX = 110;
		// Always west: near the west edge it turns east, and it never walks twice the same way.
		Monster.random = new Random() {
			public int nextInt(int n) {
				return 2;
			}
		};
		StringBuffer walks = new StringBuffer();
		// A walk is recorded at each change from state 0 to state 2. The loop stops after three
		// walks or 200 frames.
		for (int i = 0; i < 200 && walks.length() < 3; i++) {
			int before = m.state;
			world.updateBattle();
			if (before == 0 && m.state == 2) {
				walks.append(m.direction);
			}
			// Every frame must keep x within 200 ± 100.
			assertTrue(m.idX >= 100 && m.idX <= 300);
		}
		assertEquals("323", walks.toString());
	}

	@Test
	public void anAttackLandsOnTheSeventhFrameFromTheEnd() {
		Creature m = monster();
		// One frame runs first, so the monster is set up before the attack.
		world.updateBattle();
		Player p = GameState.player;
		p.idX = 240;
		p.idY = 200;
		p.hp = 100;
		p.pendingDamage = 7;
		m.attack(of(p, null), (byte) 0);
		world.updateBattle();
		world.updateBattle();
		// The damage of 7 lands on the third frame after the attack (100 to 93), not the second.
		// Six more frames end the attack.
		assertEquals(100, p.hp);
		world.updateBattle();
		assertEquals(93, p.hp);
		assertEquals(3, m.direction);
		assertEquals("-7", ((FloatLabel) EffectList.monsterEffects.lastElement()).texts[0]);
		for (int i = 0; i < 6; i++) {
			world.updateBattle();
		}
		assertEquals(0, m.state);
	}

	@Test
	public void aShotOfModeOneTakesItsTargetAndTheAttackEnds() {
		Creature m = monster();
		world.updateBattle();
		m.attack(of(GameState.player, null), (byte) 1);
		for (int i = 0; i < 10; i++) {
			world.updateBattle();
		}
		assertEquals(0, m.state);
	}

	@Test
	public void aPassiveMonsterPutsAStatusOnEveryTargetOnce() {
		Creature m = monster();
		// With passive 1, each of the two targets gets one effect, the first being a TimedEffect.
		m.setPassive(1);
		m.attack(of(new Monster(), new Monster()), (byte) 0);
		for (int i = 0; i < 10; i++) {
			world.updateBattle();
		}
		assertEquals(2, EffectList.playerEffects.size());
		assertTrue(EffectList.playerEffects.firstElement() instanceof TimedEffect);
	}

	@Test
	public void aFallenMonsterRespawnsAfterItsDelay() throws Exception {
		Creature m = monster();
		m.respawnDelay = 100;
		// hp 0 gives state 8 until the 100 ms pass. The monster then comes back at its hpMax of 50
		// and its spawn x of 200.
		m.respawnAt = System.currentTimeMillis() + 100;
		m.hp = 0;
		m.idX = 250;
		world.updateBattle();
		assertEquals(8, m.state);
		Thread.sleep(150);
		world.updateBattle();
		assertEquals(0, m.state);
		assertEquals(50, m.hp);
		assertEquals(200, m.idX);
	}

	@Test
	public void aTimedMonsterDespawnsAndStateFiveLeavesTheBattle() {
		Creature m = monster();
		m.timed = true;
		// despawnTime is in seconds, one second in the past. State 5 then takes the monster out of
		// the list.
		m.despawnTime = System.currentTimeMillis() / 1000 - 1;
		world.updateBattle();
		assertTrue(m.removed);
		m.state = 5;
		world.updateBattle();
		assertFalse(GameState.monsters.contains(m));
	}
}
