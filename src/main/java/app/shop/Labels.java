package app.shop;

/**
 * Fixed labels: the stat codes 43 to 57 by language (0 Vietnamese), and the level a skill needs.
 */
public final class Labels {

	/**
	 * Index is stat code minus 43; for example, code 45 reads table[0][2], "HP".
	 */
	public static String[][] table = { { "Tấn công", "Phòng thủ", "HP", "MP", "Chí mạng", "Né tránh", "Chính xác",
			"Tốc độ đánh", "Tốc độ chạy", "Hút HP", "Hút MP", "Phản đòn", "Xuyên giáp", "Giảm sát thương", "May mắn" } };

	/**
	 * The character level needed to raise a skill that stands at the given level: 5 more a level.
	 */
	public static int requiredLevel(int skill, int level) {
		// For example, a skill at level 4 needs character level 20, and level 0 needs 0.
		return level * 5;
	}
}
