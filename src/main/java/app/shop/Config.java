package app.shop;

/**
 * The map the player is in: its id and its size in tiles.
 */
public final class Config {

	public static int mapId;

	public static int width;

	public static int height;

	/**
	 * Moves to a map of the given size (width, height); (0, null) is no map, as on the login
	 * screens.
	 */
	public static void setMap(int map, int[] size) {
		mapId = map;
		// A non-null size must hold at least two entries, width first and then height.
		width = size == null ? 0 : size[0];
		height = size == null ? 0 : size[1];
	}
}
