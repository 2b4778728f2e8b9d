/**
 * Plain rectangle holding its left, top, right and bottom edges as ints.
 */
public class Rect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
