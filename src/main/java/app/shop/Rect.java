/*
 * Plain holder for four public int coordinates, with no logic and no checks on their order.
 */
package app.shop;

public class Rect {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
}
