package app.shop;

/**
 * A label's place on the map.
 */
public class Sprite2 {

	public short idX;

	public short idY;

	public Sprite2(int x, int y, int kind) {
		this.idX = (short) x;
		this.idY = (short) y;
	}
}
