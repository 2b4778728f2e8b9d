package app.shop;

import java.util.Hashtable;

/**
 * The stat codes the server has described: ItemDef by the code as a decimal string.
 */
public final class Registry {

	public static Hashtable items = new Hashtable();
}
