package app.shop;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Art and shared lookups. The art is not shipped: each image is a blank placeholder made here.
 */
public class Assets {

	public static Image spriteSheet = blank(200, 200);

	/** Item templates by id, as the server sends them. */
	public static Hashtable templates = new Hashtable();

	/**
	 * An id the server has not described yet gives a template with an empty name.
	 */
	public static ItemDefinition getTemplate(int id) {
		ItemDefinition t = (ItemDefinition) templates.get(new Integer(id));
		return t != null ? t : new ItemDefinition(id, "");
	}

	public static Image blank(int w, int h) {
		return Image.createImage(w, h);
	}

	public static int randomInt(int n) {
		return (GameCanvas.random.nextInt() & 0x7fffffff) % n;
	}

	public static void drawPanel(Graphics g, int x, int y, int w, int h) {
		g.setColor(0x2A3A5A);
		g.fillRect(x, y, w, h);
		g.setColor(0xB5B5B5);
		g.drawRect(x, y, w - 1, h - 1);
	}

	public static void drawBox(Graphics g, int x, int y, int w, int h) {
		drawPanel(g, x, y, w, h);
	}
}
