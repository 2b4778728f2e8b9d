package app.shop;

/**
 * The banner's hidden strings: the entries are left empty.
 */
public final class StringTable {

	/**
	 * Fixed at three entries; an index outside 0 to 2 throws.
	 */
	public static String[] encoded = { "", "", "" };
}
