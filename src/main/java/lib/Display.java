package lib;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Thin layer over javax.microedition.lcdui.Display. The forms hand it GameMidlet.instance.
 */
public final class Display {

	private final javax.microedition.lcdui.Display display;

	private Display(javax.microedition.lcdui.Display display) {
		this.display = display;
	}

	public static Display getDisplay(Object midlet) {
		return new Display(javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet));
	}

	public void setCurrent(Displayable next) {
		this.display.setCurrent(next);
	}
}
