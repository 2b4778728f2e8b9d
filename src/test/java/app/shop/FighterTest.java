package app.shop;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bobbing shooter, the small fighter, the skill animation and the effect lists.
 */
public class FighterTest {

	@BeforeClass
	public static void start() throws Exception {
		MonsterTest.start();
	}

	@After
	public void clear() {
		MonsterTest.world.reset();
	}

	/**
	 * 50 hp with pendingDamage as the next hit: a damage of 5 takes hp from 50 to 45.
	 */
	static Monster target(int damage) {
		Monster t = new Monster();
		t.idX = 140;
		t.idY = 100;
		t.hp = 50;
		t.pendingDamage = damage;
		return t;
	}

	static String lastText() {
		return ((FloatLabel) EffectList.monsterEffects.lastElement()).texts[0];
	}

	@Test
	public void theShooterHitsAndIgnoresAttacksWhileItsShotFlies() {
		FlyingEnemy f = new FlyingEnemy();
		Monster t = target(5);
		// An empty target list hits nothing, so hp falls only on the second call.
		f.attack(new java.util.Vector(), (byte) 0);
		f.attack(MonsterTest.of(t, null), (byte) 0);
		assertEquals(45, t.hp);
		assertEquals("-5", lastText());
		t.pendingDamage = 5;
		// A shot is still in flight, so this attack is ignored and hp stays 45.
		f.attack(MonsterTest.of(t, null), (byte) 0);
		assertEquals(45, t.hp);
		// After 12 ticks the shooter can attack again: 45 goes to 40.
		for (int i = 0; i < 12; i++) {
			f.tick();
		}
		f.attack(MonsterTest.of(t, null), (byte) 0);
		assertEquals(40, t.hp);
	}

	@Test
	public void theSmallFighterShowsMissAndAfterKnockBackItsSparksEnd() {
		HitEffect h = new HitEffect();
		h.attach(target(0));
		h.state = 3;
		// State 3 with no damage: after three ticks there are two effects, and the first reads
		// "MISS".
		for (int i = 0; i < 3; i++) {
			h.tick();
		}
		assertEquals(2, EffectList.monsterEffects.size());
		assertEquals("MISS", ((FloatLabel) EffectList.monsterEffects.elementAt(0)).texts[0]);
		h.onHit(5, 0);
		// Twenty ticks after the hit are not enough; forty make it removable.
		for (int i = 0; i < 20; i++) {
			h.tick();
		}
		assertFalse(h.removable);
		for (int i = 0; i < 20; i++) {
			h.tick();
		}
		assertTrue(h.removable);
	}

	@Test
	public void aSkillShowsItsDamageAndEffectOnTickThreeAndEndsAtEighteen() {
		DamageEffectAction skill = new DamageEffectAction(true);
		skill.setTargets(MonsterTest.of(target(0), null));
		Character c = new Character();
		c.damage = 12;
		c.effectId = 1;
		// Four calls reach tick three, where damage 12 and effectId 1 show as "-12" and "Choáng".
		for (int i = 0; i < 4; i++) {
			skill.applyEffect(c);
		}
		Damage d = (Damage) EffectList.monsterEffects.lastElement();
		assertEquals("-12", d.texts[0]);
		assertEquals("Choáng", d.texts[1]);
		// Nineteen calls in all: after tick eighteen, attackTick is back to 1 and one effect is
		// left.
		for (int i = 4; i < 19; i++) {
			skill.applyEffect(c);
		}
		assertEquals(1, c.attackTick);
		assertEquals(1, EffectList.monsterEffects.size());
	}

	@Test
	public void withoutReverseTheHitFliesAsADamageText() {
		DamageEffectAction skill = new DamageEffectAction(false);
		skill.setTargets(MonsterTest.of(target(0), null));
		Character c = new Character();
		// Starting at tick 3 goes straight to the tick that shows the hit.
		c.attackTick = 3;
		skill.applyEffect(c);
		assertTrue(GameCanvas.projectiles.firstElement() instanceof DamageText);
	}

	@Test
	public void eachEffectGoesToTheListItsAdderNames() {
		EffectList.addMonsterEffect(1, 0, 0);
		EffectList.addPlayerEffect(2, 0, 0);
		assertEquals(1, ((Effect) EffectList.monsterEffects.firstElement()).kind);
		assertEquals(2, ((Effect) EffectList.playerEffects.firstElement()).kind);
	}

	@Test
	public void aTimedEffectLastsItsSecondsAndKnowsItsBlockingKinds() throws Exception {
		// Kind 22 is highlighted and kind 21 is not.
		TimedEffect e = new TimedEffect(22, 0, 0);
		assertTrue(e.isHighlighted());
		assertFalse(new TimedEffect(21, 0, 0).isHighlighted());
		e.setDuration(1);
		EffectList.playerEffects.addElement(e);
		EffectList.playerEffects.updateAll();
		assertEquals(1, EffectList.playerEffects.size());
		// 1100 ms is past the 1 s duration, so the next update removes it.
		Thread.sleep(1100);
		EffectList.playerEffects.updateAll();
		assertEquals(0, EffectList.playerEffects.size());
		e.setDuration(0);
		assertTrue(e.done);
	}

	@Test
	public void anAnimatedSpritePlaysItsEightFramesOnce() {
		AnimatedSprite s = new AnimatedSprite(0, 0, 0);
		// Fifteen advances leave it running; the sixteenth ends it.
		for (int i = 0; i < 15; i++) {
			s.advance();
		}
		assertFalse(s.done);
		s.advance();
		assertTrue(s.done);
	}
}
