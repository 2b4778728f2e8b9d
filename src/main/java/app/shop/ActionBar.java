package app.shop;

import java.util.Vector;

/**
 * A key of the action bar and the id it holds (charId). slots: the bar's keys, as ItemSlots
 * whose item is the key's place; skills: the skills the character has.
 */
public class ActionBar {

	public static Vector slots = new Vector();

	public static SkillItem[] skills = new SkillItem[0];

	/**
	 * Zero marks an empty key, and Board.step skips it.
	 */
	public int charId;
}
