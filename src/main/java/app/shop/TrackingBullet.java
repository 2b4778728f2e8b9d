package app.shop;

import javax.microedition.lcdui.Graphics;

public final class TrackingBullet
  extends Effect
{
  private Monster target;
  private int spriteId;
  private int frame;
  private int targetX;
  private int targetY;
  short speed;
  private short size;
  private short stepX;
  private short stepY;
  private int diffY;
  private int angle;
  private boolean reachedX;
  private boolean reachedY;
  private int dx;
  private int dy;
  private int diffX;
  private byte[] frameSteps = { 
    0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 
    3, 3 };
  private byte frameIndex;
  
  public TrackingBullet(int sx, int sy, Monster target)
  {
    x = sx;
    y = sy;
    this.target = target;
    // The target must not be null here.
    targetX = target.idX;
    targetY = target.idY;
    spriteId = 17;
    speed = 12;
    // Aims 5 px lower until the first update reads the target again.
    targetY += 5;
    size = 1;
  }
  
  public final void paint(Graphics gc)
  {
    if (Assets.effectImage(spriteId) != null) {
      gc.drawRegion(Assets.effectImage(spriteId), 0, frame * DirSprite.frameSize[1][spriteId], DirSprite.frameSize[0][spriteId], DirSprite.frameSize[1][spriteId], 0, x, y, 3);
    }
  }
  
  public final void update()
  {
    frameIndex += 1;
    // Twelve steps, so each of frames 0 to 3 lasts three updates.
    if (frameIndex > frameSteps.length - 1) {
      frameIndex = 0;
    }
    frame = frameSteps[frameIndex];
    if (target != null)
    {
      // Follows the target as it moves.
      targetX = target.idX;
      targetY = target.idY;
    }
    dx = ((short)(targetX - x));
    dy = ((short)(targetY - (size >> 1) - y));
    angle = MathUtil.atan2(dx, dy);
    // Speed 12 is scaled by 1024: at angle 0, stepX = 12 * 1024 >> 10 = 12.
    stepX = ((short)(speed * MathUtil.cos(angle) >> 10));
    stepY = ((short)(speed * MathUtil.sin(angle) >> 10));
    
    x += stepX;
    y += stepY;
    
    diffX = MathUtil.abs(x - targetX);
    diffY = MathUtil.abs(y - targetY);
    if (diffX <= MathUtil.abs(stepX))
    {
      x = ((short)targetX);
      // Stays true once set, even if the target moves on.
      reachedX = true;
    }
    if (diffY < MathUtil.abs(stepY))
    {
      y = ((short)targetY);
      reachedY = true;
    }
    // hit once both axes are reached or the bullet is close enough
    if ((reachedX) && (reachedY) || MathUtil.distance(x, y, targetX, targetY) <= 10)
    {
      x = targetX;
      y = targetY;
      EffectList.addMonsterEffect(48, x, y);
      done = true;
      // The text reads pendingDamage before applyDamage runs.
      Game.scene.addFloatingText((new StringBuffer("-")).append(target.pendingDamage).toString(), 0, target.idX, target.idY + target.height - 15, 1, -2);
      target.applyDamage();
    }
    // Adds a trail effect every other frame while both coordinates still differ.
    if ((x != targetX) && (y != targetY) && (GameState.frameCount % 2 == 0)) {
      EffectList.addPlayerEffect(15, x, y - 5);
    }
  }
}
