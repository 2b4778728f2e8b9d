package app.shop;

import javax.microedition.lcdui.Graphics;

public final class BlinkSprite
  extends Effect
{
  private int frame;
  
  /**
   * Only x, y and frame are kept; the other arguments are ignored.
   */
  public BlinkSprite(int x, int y, int frame, int phaseTicks, int unused, int resId, boolean caller, boolean onceOnly)
  {
    this.x = x;
    this.y = y;
    this.frame = frame;
  }
  
  public final void paint(Graphics gc)
  {
    // visible only on every other tick
    if (GameState.frameCount % 2 == 0) {
      // frame picks a 24 px tall row of the strip.
      gc.drawRegion(Assets.effectImage(39), 0, frame * 24, 39, 24, 0, x, y, 3);
    }
  }
}
