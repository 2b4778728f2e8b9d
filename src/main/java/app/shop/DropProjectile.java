package app.shop;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DropProjectile
  extends Effect
{
  private int groundY;
  private int vx;
  private int vy;
  private int bounce;
  private int delay;
  private int[] groundOffsets;
  private int[] delayChoices = { 0, 1 };
  
  public DropProjectile(int sx, int sy)
  {
    groundOffsets = new int[] { -10, 12, 0 };
    x = sx;
    y = sy;
    vx = Assets.randomRange(-1, 3);
    bounce = Assets.randomRange(5, 10);
    // nextInt() can be negative and so can its %, so abs keeps the index in 0..2.
    groundY = (sy + groundOffsets[Math.abs(Monster.random.nextInt() % groundOffsets.length)]);
    delay = delayChoices[MathUtil.abs(Monster.random.nextInt() % delayChoices.length)];
  }
  
  public final void paint(Graphics gc)
  {
    Image img;
    if ((img = Assets.effectImage(60)) != null) {
      gc.drawImage(img, x, y, 3);
    }
  }
  
  public final void update()
  {
    // With delay 0 it moves on the first tick; with 1 it waits one tick.
    if (delay >= 0)
    {
      delay -= 1;
    }
    if (delay < 0)
    {
      x += vx;
      y += vy;
      // Falling speed grows by 2 a tick and stops growing at 10 or 11.
      if (vy < 10) {
        vy += 2;
      }
      // bounce off the ground, losing most of the energy each time
      if (y >= groundY)
      {
        vy = (-bounce);
        // Each bounce keeps a third, rounded down: 9 becomes 3, then 1.
        bounce /= 3;
      }
      // At 2 or less it stops where it is and leaves the list.
      if (bounce <= 2)
      {
        vx = 0;
        done = true;
      }
    }
  }
}
