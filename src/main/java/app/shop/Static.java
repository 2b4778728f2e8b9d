package app.shop;

import java.util.Hashtable;
import java.util.Enumeration;

/**
 * Registry of the classes whose static state can be reset. Each one calls regClass(id) from its
 * static block and declares cinitclone() (sets the defaults) and clears() (drops them).
 * clearsAll runs when the MIDlet is destroyed; cinitAll brings the defaults back when it starts
 * again in the same VM.
 */
public final class Static {

	private static final Hashtable classes = new Hashtable();

	private static boolean cleared;

	public static void regClass(int id) {
		// The caller is the static block of the class that registers itself.
		classes.put(new Integer(id), new Throwable().getStackTrace()[1].getClassName());
	}

	public static void clearsAll() {
		call("clears");
		cleared = true;
	}

	public static void cinitAll() {
		// Runs only once after each clearsAll.
		if (cleared) {
			call("cinitclone");
			cleared = false;
		}
	}

	private static void call(String method) {
		for (Enumeration e = classes.elements(); e.hasMoreElements();) {
			try {
				// A class lacking the method, or whose call throws, is skipped.
				Class.forName((String) e.nextElement()).getMethod(method).invoke(null);
			} catch (Exception ex) {
			}
		}
	}
}
