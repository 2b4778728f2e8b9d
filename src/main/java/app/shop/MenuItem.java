package app.shop;

/**
 * A label and the command it runs, for menus, lists and soft keys.
 */
public final class MenuItem {

	public String label;

	public Action action;

	/**
	 * Action may be null, as with the wheel's "Quay" item.
	 */
	public MenuItem(String label, Action action) {
		this.label = label;
		this.action = action;
	}
}
