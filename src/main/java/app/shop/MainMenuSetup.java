/*
 * Opens the shared menu with three items, each labelled by a static method of its action class and
 * bound to a new instance; position 3 centers it horizontally.
 */
package app.shop;

import java.util.Vector;

public final class MainMenuSetup implements Action {
	MainMenuSetup(Monster owner) {
	}

	@Override
	public final void perform() {
		Vector items;
		(items = new Vector()).addElement(new MenuItem(kim_auto_muave.getOptionLabel(), new kim_auto_muave()));
		items.addElement(new MenuItem(kim_auto_quayso.getLabel(), new kim_auto_quayso()));
		items.addElement(new MenuItem(kim_auto_quaybosach.getLabel(), new kim_auto_quaybosach()));
		GameState.menu.setItems(items, 3);
	}
}
