/*
 * Checks the battle's shots, emitters, bolts and drops on the world that MonsterTest.start
 * prepares. Each test places an object in one of the battle's lists, advances the world with run,
 * then asserts on hp, texts or which list still holds the object. clear resets the world after
 * every test.
 */
package app.shop;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Projectiles, emitters, bolts and pickups.
 */
public class ShotTest {

	static GameState world = MonsterTest.world;

	@BeforeClass
	public static void start() throws Exception {
		MonsterTest.start();
	}

	@After
	public void clear() {
		world.reset();
	}

	/**
	 * One frame is one updateBattle call, and the frame counts in the tests are measured in these.
	 */
	static void run(int frames) {
		for (int i = 0; i < frames; i++) {
			world.updateBattle();
		}
	}

	@Test
	public void aMissedDamageTextLiesOnTheGroundAWhile() {
		DamageText d = new DamageText((byte) 0);
		d.start(0, 0, 9, 100, 0, (byte) 10, false);
		GameCanvas.projectiles.addElement(d);
		// Within 10 frames the missed text has left the projectiles for the ground effects, and by
		// 60 frames in all it is gone.
		run(10);
		assertTrue(GameCanvas.projectiles.isEmpty());
		assertTrue(GameState.effects.contains(d));
		run(50);
		assertFalse(GameState.effects.contains(d));
	}

	@Test
	public void aDamageTextThatHitsShowsItsDamage() {
		GameState.addHitEffect(5, null, FighterTest.target(0), 100, 100, 9, 0);
		run(5);
		assertTrue(GameCanvas.projectiles.isEmpty());
		assertTrue(GameState.effects.isEmpty());
		assertEquals("-9", ((FloatLabel) EffectList.monsterEffects.elementAt(0)).texts[0]);
	}

	@Test
	public void homingShotsAndArrowsDealTheDamageWhereTheyLand() {
		Monster t = FighterTest.target(6);
		GameState.fireProjectile(7, null, t, 0, 0, 0, (byte) 0, 18);
		run(12);
		// The shot's 6 damage lands when it arrives and takes hp to 44; the strike then applies
		// pendingDamage 4, leaving 40.
		assertEquals(44, t.hp);
		assertEquals("-6", FighterTest.lastText());
		t.pendingDamage = 4;
		GameState.strike(null, t, 30);
		run(30);
		assertEquals(40, t.hp);
	}

	@Test
	public void aDropBouncesToRest() {
		DropProjectile drop = new DropProjectile(50, 50);
		EffectList.playerEffects.addElement(drop);
		run(100);
		assertTrue(drop.done);
		assertTrue(EffectList.playerEffects.isEmpty());
	}

	@Test
	public void aDropsSparkleKeepsNoParticlesItNeverDraws() throws Exception {
		SparkEffect s = new SparkEffect(GameCanvas.cameraX + 50, GameCanvas.cameraY + 50, (short) 1, (byte) 0, false);
		for (int i = 0; i < 10; i++) {
			s.update();
		}
		// The field is private, so it is read by reflection.
		java.lang.reflect.Field particles = SparkEffect.class.getDeclaredField("particles");
		particles.setAccessible(true);
		assertTrue(((java.util.Vector) particles.get(s)).isEmpty());
	}

	@Test
	public void anEmitterStopsAfterItsLifetimeAndOnlyWhileItsOwnerIsListed() {
		Spawner s = new Spawner();
		s.type = 3;
		s.lifetime = 2;
		s.interval = 1;
		s.mode = 1;
		GameState.spawners.addElement(s);
		// While no target of id 3 is listed, the emitter fires nothing. Once one is listed, it
		// fires 2 bullets within 5 frames and leaves spawners.
		run(5);
		assertTrue(GameState.bullets.isEmpty());
		Target owner = new Target();
		owner.id = 3;
		Spawner.targets.addElement(owner);
		run(5);
		Spawner.targets.removeAllElements();
		assertEquals(2, GameState.bullets.size());
		assertFalse(GameState.spawners.contains(s));
	}

	@Test
	public void aBoltHitsEveryTargetAndGoesAfterAboutHalfASecond() throws Exception {
		Monster a = FighterTest.target(3);
		Monster b = FighterTest.target(3);
		GameState.burstAt(0, 0, MonsterTest.of(a, b));
		assertEquals(47, a.hp);
		assertEquals(47, b.hp);
		Object bolt = EffectList.monsterEffects.lastElement();
		assertTrue(bolt instanceof LightningBolt);
		// The bolt's removal follows the clock, not frames: it is still listed after about 300 ms
		// and gone after about 1000 ms.
		Thread.sleep(300);
		run(2);
		assertTrue(EffectList.monsterEffects.contains(bolt));
		Thread.sleep(700);
		run(2);
		assertFalse(EffectList.monsterEffects.contains(bolt));
	}
}
