package app.shop;

import java.util.Vector;

/**
 * Base of a skill's effect: the targets it hits, a step per tick of the character that casts
 * it, and a step on an entity. Each kind overrides what it does.
 */
public class Skill {

	/** Where the hand is, from the character's position, by facing. */
	public static int[] handOffsetX = { 0, 0, -12, 12 };

	/**
	 * Indexed by facing 0 to 3, as handOffsetX is; both must keep four entries.
	 */
	public static int[] handOffsetY = { -20, -30, -24, -24 };

	public void setTargets(Vector targets) {
	}

	public void applyEffect(Character character) {
	}

	public void apply(Entity target) {
	}
}
