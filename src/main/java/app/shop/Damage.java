package app.shop;

/**
 * What a skill does to one target, shown over it: texts[0] the damage, texts[1] the effect.
 */
public class Damage extends FloatLabel {

	public Damage(int x, int y, Character from, Monster target, byte kind) {
		// Anchored at the target's x, 15 pixels above its idY plus height.
		super(null, target.idX, target.idY + target.height - 15);
	}
}
