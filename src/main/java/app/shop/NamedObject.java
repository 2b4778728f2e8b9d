package app.shop;

/**
 * A thing the action bar can hold: its id (charId) and its name.
 */
public class NamedObject {

	public int charId;

	public String name = "";
}
