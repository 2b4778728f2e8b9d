/*
 * Pairs a system font with a fixed colour, so each drawString sets both on the Graphics and draws
 * anchored at the top. The static instances are the shared styles the screens draw with, and
 * splitLines wraps text for boxes such as Dialog by measuring with the same font it will be drawn
 * in.
 */
package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font with its colour. The alignment of drawString is 0 left, 1 right, 2 centred.
 */
public final class Fonts {

	public static Fonts normal = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFFFF);

	public static Fonts body = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFFFF);

	public static Fonts regular = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x000000);

	public static Fonts title = new Fonts(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0xFFE080);

	public static Fonts mediumFont = new Fonts(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, 0xFFFFFF);

	public static Fonts marquee = new Fonts(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xFFFF00);

	public static Fonts altFont = new Fonts(Font.SIZE_LARGE, Font.STYLE_PLAIN, 0xFFFFFF);

	public static Fonts[] fontSet = { new Fonts(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xFFFF00) };

	public static Fonts[] fonts = { title };

	private final Font font;

	private final int color;

	private Fonts(int size, int style, int color) {
		this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
		this.color = color;
	}

	public void drawString(Graphics g, String text, int x, int y, int align) {
		g.setFont(this.font);
		g.setColor(this.color);
		// Any align other than 1 or 2 draws left-aligned.
		g.drawString(text, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
	}

	public int getWidth(String text) {
		return this.font.stringWidth(text);
	}

	public int getHeight() {
		return this.font.getHeight();
	}

	/**
	 * Breaks the text into lines no wider than width, at spaces where it can; a '\n' always
	 * starts a new line.
	 */
	public String[] splitLines(String text, int width) {
		Vector lines = new Vector();
		int start = 0;
		// start can equal the length after a trailing newline, so "a\n" gives "a" and then a final
		// empty line.
		while (start <= text.length()) {
			int end = text.indexOf('\n', start);
			String para = end < 0 ? text.substring(start) : text.substring(start, end);
			while (this.font.stringWidth(para) > width) {
				int cut = para.length();
				// Shrinks cut until the prefix fits but never below 1, so a single too-wide
				// character still takes its own line and the loop keeps advancing.
				while (cut > 1 && this.font.stringWidth(para.substring(0, cut)) > width) {
					cut--;
				}
				// Breaks at the last space at or before cut when it lies past index 0; that space
				// begins the remainder, and trim then drops it.
				int space = para.lastIndexOf(' ', cut);
				if (space > 0) {
					cut = space;
				}
				lines.addElement(para.substring(0, cut));
				para = para.substring(cut).trim();
			}
			lines.addElement(para);
			if (end < 0) {
				break;
			}
			start = end + 1;
		}
		String[] out = new String[lines.size()];
		lines.copyInto(out);
		return out;
	}
}
