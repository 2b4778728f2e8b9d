package app.shop;

/**
 * The banner text's codec. It decodes nothing: the argument comes back as it is.
 */
public final class mahoa {

	/**
	 * A non-String argument throws ClassCastException; null comes back as null.
	 */
	public static String decode(Object text) {
		return (String) text;
	}
}
