/*
 * Holder of flags and short x and y; the one-argument constructor sets only x.
 */
package app.automation;

public final class PointData {

	public int flags;
	public short x;
	public short y;

	public PointData() {
	}

	public PointData(short n) {
		this.x = n;
	}
}
