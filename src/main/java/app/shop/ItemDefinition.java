package app.shop;

/**
 * An item template: what every item of one kind shares.
 */
public class ItemDefinition {

	public int id;

	public String name;

	/**
	 * Neither id nor name is checked here; a null name is kept as given.
	 */
	public ItemDefinition(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
