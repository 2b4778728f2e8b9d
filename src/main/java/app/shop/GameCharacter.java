package app.shop;

/**
 * A character that can be seen on the map: its id, its position in pixels and its name.
 */
public class GameCharacter {

	public int id;

	/**
	 * Map pixels; short limits them to -32768..32767.
	 */
	public short idX;

	public short idY;

	public String name = "";

	public String getName() {
		return this.name;
	}
}
