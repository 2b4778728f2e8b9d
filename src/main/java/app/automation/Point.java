/*
 * Mutable holder of public ints for position, count, size, depth and offset, plus a kind byte.
 */
package app.automation;

public final class Point {

	public int x;
	public int y;
	public int count;

	public int width;
	public int height;
	public int depth;
	public int offset=0;
	public byte kind;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
