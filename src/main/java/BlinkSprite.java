import javax.microedition.lcdui.Graphics;

public final class BlinkSprite
  extends AnimatedSprite
{
  public BlinkSprite(int id, int posY, int frame, int phaseTicks, int unused, int resId, boolean caller, boolean onceOnly)
  {
    super(id, posY, frame, 0, 0, 0, false, false);
    x = id;
    y = posY;
    this.frame = frame;
  }
  
  public final void draw(Graphics gc)
  {
    // visible only on every other tick
    if (GameState.tick % 2 == 0) {
      gc.drawRegion(Assets.getBlinkImage(), 0, frame * 24, 39, 24, 0, x, y, 3);
    }
  }
}
