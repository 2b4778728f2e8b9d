/*
 * Mutable record of a position, size, depth, kind and state; the two-argument constructor sets
 * only x and y and leaves the rest at zero.
 */
package app.shop;

public final class Cell {

	public int flag = 0;

	public int state;

	public int h;

	public int w;

	public byte kind;

	public int z;

	public int x;

	public int y;


	public Cell() {
	}

	public Cell(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
