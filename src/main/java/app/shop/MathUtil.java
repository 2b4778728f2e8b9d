package app.shop;

/**
 * Angles in degrees, 0 along +x and 90 up; sin and cos are scaled by 1024.
 */
public final class MathUtil {

	public static int abs(int v) {
		return v < 0 ? -v : v;
	}

	/** Brings any angle into 0-359. */
	public static int normalizeAngle(int angle) {
		// Java's % keeps the sign, so -90 becomes 270.
		angle %= 360;
		return angle < 0 ? angle + 360 : angle;
	}

	public static int sin(int angle) {
		// The cast truncates toward zero; for example, sin(30) gives 511, not 512.
		return (int) (Math.sin(Math.toRadians(angle)) * 1024);
	}

	public static int cos(int angle) {
		return (int) (Math.cos(Math.toRadians(angle)) * 1024);
	}

	/** The angle of the step (dx, dy), dy counted upward. */
	public static int atan2(int dx, int dy) {
		// Degrees are truncated before normalizing, so -0.5 becomes 0.
		return normalizeAngle((int) Math.toDegrees(Math.atan2(dy, dx)));
	}

	public static int distance(int x1, int y1, int x2, int y2) {
		// Squares are taken in double so large offsets cannot overflow int.
		return (int) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
	}
}
