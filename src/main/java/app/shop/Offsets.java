package app.shop;

/**
 * The angles of the eight shards of a spread, by direction code (0 down, 1 up, 2 left, 3 right).
 */
public final class Offsets {

	public static final int[][] table = {
		{ 200, 220, 240, 260, 280, 300, 320, 340 },
		{ 20, 40, 60, 80, 100, 120, 140, 160 },
		{ 110, 130, 150, 170, 190, 210, 230, 250 },
		{ 290, 310, 330, 350, 10, 30, 50, 70 }
	};
}
