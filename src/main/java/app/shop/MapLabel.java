package app.shop;

/**
 * A label's place on the map.
 */
public class MapLabel {

	public short idX;

	public short idY;

	public MapLabel(int x, int y, int kind) {
		this.idX = (short) x;
		this.idY = (short) y;
	}
}
