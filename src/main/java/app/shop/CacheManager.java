package app.shop;

/**
 * What the server sent for the session: the bag, the party and the characters on the map.
 */
public final class CacheManager {

	private static CacheManager instance = new CacheManager();

	public static CacheManager getInstance() {
		return instance;
	}

	/**
	 * The worn items and skill levels are kept. Only the bag, the party and the map's characters
	 * are emptied.
	 */
	public void clear() {
		Character.items.removeAllElements();
		Character.partyMembers.removeAllElements();
		GameState.gameScreen.characters.removeAllElements();
	}
}
