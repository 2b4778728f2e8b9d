package app.shop;

public final class Geometry {

	/**
	 * The direction code toward the target along the longer axis: 0 +y, 1 -y, 2 -x, 3 +x.
	 */
	public static byte directionTo(Creature from, Monster to) {
		int dx = to.idX - from.idX;
		int dy = to.idY - from.idY;
		// Ties go to the y axis, so dx 3 and dy -3 give 1, and a zero offset gives 1.
		if (MathUtil.abs(dx) > MathUtil.abs(dy)) {
			return (byte) (dx > 0 ? 3 : 2);
		}
		return (byte) (dy > 0 ? 0 : 1);
	}
}
