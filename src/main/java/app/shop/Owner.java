package app.shop;

import java.util.Vector;

/**
 * A list that ResetTask empties with the battle.
 */
public class Owner {

	public int count;

	public Vector items = new Vector();
}
