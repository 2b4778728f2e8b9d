package app.shop;

/**
 * A skill of the character: skillId is its place in Character.skillLevels, templateId what the
 * server describes it by; charId is the same as skillId.
 */
public final class SkillItem extends NamedObject {

	/**
	 * Must be a valid index of Character.skillLevels.
	 */
	public int skillId;

	public int templateId;
}
