package app.shop;

/**
 * A point of a lightning path or a spark particle: value is a parent index or a lifetime.
 */
public class EffectNode {

	public int x;

	public int y;

	public int value;

	public int flag;

	public int frame;

	public int kind;

	/**
	 * flag, frame and kind start at 0.
	 */
	public EffectNode(int x, int y, int value) {
		this.x = x;
		this.y = y;
		this.value = value;
	}
}
