package app.shop;

import javax.microedition.lcdui.Graphics;

public final class ArcShot
  extends Effect
{
  private Monster owner;
  private int targetX;
  private int targetY;
  private int kind;
  private int side;
  private int angle;
  private int speed;
  private int stepX;
  private int stepY;
  private int dx;
  private int dy;
  private int height;
  private int frame;
  
  /**
   * kind picks the corner the shot starts from, and side picks one of two start and target
   * layouts. Any kind above 2 takes the kind 3 layout.
   */
  public ArcShot(Monster owner, int kind, int side, int speed)
  {
    this.owner = owner;
    this.kind = kind;
    // start point depends on the direction the shot comes from
    if (kind == 0)
    {
      x = (owner.idX - (side == 0 ? 100 : 20));
      y = (owner.idY - 100 - (side == 0 ? 0 : 100));
      targetX = (owner.idX + (side == 0 ? 0 : -20));
    }
    else if (kind == 1)
    {
      x = (owner.idX + (side == 0 ? 100 : -10));
      y = (owner.idY - 100 - (side == 0 ? 0 : 100));
      targetX = (owner.idX + (side == 0 ? 0 : -10));
    }
    else if (kind == 2)
    {
      x = (owner.idX + (side == 0 ? 100 : 10));
      y = (owner.idY + (side == 0 ? 100 : -200));
      targetX = (owner.idX + (side == 0 ? 0 : 10));
    }
    else
    {
      x = (owner.idX - (side == 0 ? 100 : 20));
      y = (owner.idY + (side == 0 ? 100 : -200));
      targetX = (owner.idX + (side == 0 ? 0 : 20));
    }
    targetY = owner.idY;
    this.side = side;
    // Aims at the middle of the owner's body height, not at its feet.
    angle = MathUtil.atan2(x - owner.idX, owner.idY - (owner.bodyHeight >> 1) - y);
    this.speed = speed;
    // cos and sin come scaled by 1024, and >> 10 brings the step back to pixels. For example,
    // speed 8 at cos 512 gives a step of 4.
    stepX = (speed * MathUtil.cos(angle) >> 10);
    stepY = (speed * MathUtil.sin(angle) >> 10);
    height = owner.bodyHeight;
  }
  
  public final void update()
  {
    // With no owner, the last target stays and the shot flies on to it.
    if (owner != null)
    {
      if (kind == 0)
      {
        targetX = owner.idX + (side == 0 ? -4 : -20);
        targetY = owner.idY;
      }
      else if (kind == 1)
      {
        targetX = owner.idX + (side == 0 ? 8 : -10);
        targetY = owner.idY;
      }
      else if (kind == 2)
      {
        targetX = owner.idX + (side == 0 ? 4 : 10);
        targetY = owner.idY;
      }
      else
      {
        targetX = owner.idX + (side == 0 ? -8 : 20);
        targetY = owner.idY;
      }
    }
    dx = (targetX - x);
    dy = (targetY - (height >> 1) - y);
    // The shot re-aims every tick, so it curves after an owner that moves.
    angle = MathUtil.atan2(dx, dy);
    stepX = (speed * MathUtil.cos(angle) >> 10);
    stepY = (speed * MathUtil.sin(angle) >> 10);
    x += stepX;
    y += stepY;
    EffectList.addPlayerEffect(side == 0 ? 32 : 29, x, y);
    // A hit is when a 40 px box round the shot meets a box of height's size round the target. With
    // height 40 both boxes are 40 px wide.
    if (Assets.overlaps(x - 20, x + 20, targetX - height / 2, targetX + height / 2, y - 20, y + 20, targetY - height / 2, targetY + height / 2))
    {
      EffectList.addMonsterEffect(side == 0 ? 38 : 30, targetX, targetY - 10);
      // The shot takes itself out of monsterEffects but still runs the rest of this update.
      EffectList.monsterEffects.removeElement(this);
      if (owner != null)
      {
        // The damage is read before onStruck, so the text shows the value it had when the shot
        // landed.
        int dmg = owner.pendingDamage;
        owner.onStruck();
        Game.scene.addFloatingText((new StringBuffer("-")).append(dmg).toString(), 0, owner.idX, owner.idY + owner.height - 15, 1, -2);
      }
    }
    // image transform for the arrow, matching the direction
    if (side != 1) {
      // Kind 0 gives transform 0, kind 1 gives 2, kind 3 gives 1, and kind 2 or any other kind
      // gives 7.
      if (kind == 0) {
    	  frame = 0; 
      }else if (kind == 1) {
    	  frame = 2; 
      }else if (kind == 3) {
    	  frame = 1; 
      }else {  
    	  frame = 7; 
      }
    }
  }
  
  public final void paint(Graphics gc)
  {
    if (side == 1)
    {
      if (Assets.effectImage(4) != null) {
        // Side 1 draws a 24 px cell with transform 5; the other side draws a 20 px cell with frame
        // as the transform. Both are centred on x, y.
        gc.drawRegion(Assets.effectImage(4), 0, 0, 24, 24, 5, x, y, 3);
      }
    }
    else if (Assets.effectImage(31) != null) {
      gc.drawRegion(Assets.effectImage(31), 0, 0, 20, 20, frame, x, y, 3);
    }
  }
}
