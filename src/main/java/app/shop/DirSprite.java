package app.shop;

/**
 * Projectile sheets drawn in eight directions: frameSize[0] widths and frameSize[1] heights by
 * image id; a direction's row and transform (the other directions mirror or rotate a row).
 */
public final class DirSprite {

	public static int[][] frameSize = new int[2][64];

	/**
	 * Only rows 0 to 2 exist; the other directions reuse one through transform.
	 */
	public static final int[] rowIndex = { 0, 1, 2, 1, 0, 1, 2, 1 };

	public static final int[] transform = { 0, 0, 0, 2, 2, 3, 1, 1 };

	static {
		for (int i = 0; i < 64; i++) {
			frameSize[0][i] = 16;
			frameSize[1][i] = 16;
		}
	}

	/** The nearest of eight directions, 0 along +x, counter-clockwise. */
	public static int directionOf(int angle) {
		// Adding 22 rounds to the nearest multiple of 45; 350 gives 372 / 45 = 8, and % 8 wraps it
		// to 0.
		return (MathUtil.normalizeAngle(angle) + 22) / 45 % 8;
	}
}
