/*
 * Plain holder for a box from minX,minY to maxX,maxY with a kind byte; it has no behavior of its
 * own.
 */
package app.shop;

public final class Bounds {

	public short minX;

	public short minY;

	public short maxX;

	public short maxY;

	public byte kind;
}
