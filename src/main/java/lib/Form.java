package lib;

/**
 * Thin layer over javax.microedition.lcdui.Form.
 */
public class Form extends javax.microedition.lcdui.Form {

	public Form(String title) {
		super(title);
	}
}
