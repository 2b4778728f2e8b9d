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

	// Items: the carriage's routes and the map names.

	/** The carriage's routes (mapIds and prices) as the server sent them; null before. */
	public static SpriteData routes;

	/** Map names by map id. */
	public static String[] tenmap = new String[256];

	public static SpriteData getSpriteData() {
		return routes;
	}

	/**
	 * A map as the viewer shows it: its name (the art is not shipped).
	 */
	public static String loadMap(int mapId) {
		return tenmap[mapId];
	}

	/**
	 * After a teleport: the routes were the old place's; the server sends the new ones.
	 */
	public static void reload() {
		routes = null;
	}
}
