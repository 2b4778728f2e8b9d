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
		// An unknown id gets a fresh template on every call, and that template is not stored in
		// templates.
		return t != null ? t : new ItemDefinition(id, "");
	}

	public static Image blank(int w, int h) {
		return Image.createImage(w, h);
	}

	public static int randomInt(int n) {
		// Masking the sign bit keeps the result in 0 to n-1. n must be above zero.
		return (GameCanvas.random.nextInt() & 0x7fffffff) % n;
	}

	/** From lo up to hi, hi left out. */
	public static int randomRange(int lo, int hi) {
		// hi must exceed lo. For example, randomRange(10, 20) gives 10 to 19.
		return lo + randomInt(hi - lo);
	}

	// ==== The battle's art: blank placeholders ====

	public static Image shadow = blank(16, 6);

	public static Image tagImage = blank(24, 12);

	private static Image effects = blank(64, 256);

	/** Monster sprites by id, as the server describes them; null until then. */
	public static SpriteInfo[] spriteData = new SpriteInfo[256];

	/** Sheets of the small sprites by id: one placeholder serves every id. */
	public static Sprite[] sprites = new Sprite[64];

	static {
		// One shared Sprite fills every slot, so a change to one id's sheet shows for all ids.
		Sprite placeholder = new Sprite(20, 31);
		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = placeholder;
		}
	}

	public static Image effectImage(int id) {
		// Every id gets the same placeholder image.
		return effects;
	}

	public static void drawRegion(Graphics g, int id, int x, int y, int w, int h, int atX, int atY, int anchor) {
		g.drawRegion(effectImage(id), x, y, w, h, 0, atX, atY, anchor);
	}

	/** Whether the boxes x1-x2, y1-y2 and x3-x4, y3-y4 meet. */
	public static boolean overlaps(int x1, int x2, int x3, int x4, int y1, int y2, int y3, int y4) {
		// The comparisons are strict, so boxes that only touch at an edge do not meet.
		return x1 < x4 && x3 < x2 && y1 < y4 && y3 < y2;
	}

	public static void drawPanel(Graphics g, int x, int y, int w, int h) {
		g.setColor(0x2A3A5A);
		g.fillRect(x, y, w, h);
		g.setColor(0xB5B5B5);
		// The border is drawn 1 px in so it fits inside w by h.
		g.drawRect(x, y, w - 1, h - 1);
	}

	public static void drawBox(Graphics g, int x, int y, int w, int h) {
		drawPanel(g, x, y, w, h);
	}

	// The carriage's routes and the map names.

	/** The carriage's routes (mapIds and prices) as the server sent them; null before. */
	public static SpriteData routes;

	/** Map names by map id. */
	public static String[] tenmap = new String[256];

	public static SpriteData getSpriteData() {
		return routes;
	}

	/**
	 * A map as the viewer shows it: its name, or its id while the server has not named it (the
	 * art is not shipped).
	 */
	public static String loadMap(int mapId) {
		// mapId must be in 0 to 255, the size of tenmap.
		return tenmap[mapId] != null ? tenmap[mapId] : "" + mapId;
	}

	/**
	 * After a teleport: the routes were the old place's; the server sends the new ones.
	 */
	public static void reload() {
		routes = null;
	}
}
