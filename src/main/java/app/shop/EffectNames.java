package app.shop;

/**
 * The names of the effects a skill puts on its targets, by effect id; 0 is none.
 */
public final class EffectNames {

	/**
	 * Index 0 is empty, so effect id 0 shows no name.
	 */
	public static final String[] effectNames = { "", "Choáng", "Độc", "Bỏng", "Đóng băng" };
}
