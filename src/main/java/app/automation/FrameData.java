/*
 * Plain holder of a frame type byte and its left, top, right and bottom edges.
 */
package app.automation;

public final class FrameData {

	public byte type;
	public short left;
	public short top;
	public short right;
	public short bottom;
}
