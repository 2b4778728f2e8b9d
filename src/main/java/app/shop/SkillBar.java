package app.shop;

/**
 * The action bar as caiskill names it: the keys of ActionBar.slots by page, laid out by the game
 * scene's prepare().
 */
public final class SkillBar {

	/**
	 * Indexed by page, then key; null until something assigns it.
	 */
	public static ItemSlot[][] slots;
}
