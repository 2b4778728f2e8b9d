/*
 * Holds a count and a row and column; the one-argument constructor sets only col.
 */
package app.shop;

public final class Slot {

	public int count;

	public short row;

	public short col;

	public Slot() {
	}

	public Slot(short pos) {
		this.col = pos;
	}
}
