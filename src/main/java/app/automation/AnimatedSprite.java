/*
 * Draws a one-shot sprite animation from a fixed frame table. Each frame number picks a vertical
 * strip of the sprite sheet. update advances the frame every second tick until the table runs out,
 * then sets finished. The static tables are filled by cinitclone at class load and nulled by
 * clears, so drawSprite or update after clears needs cinitclone to run again first.
 */
package app.automation;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Sprite3 {
  private static byte[] spriteIds;
  /**
   * One frame sequence per animation; row 0 holds eight frames, 0,1,2,1,0,1,2,0.
   */
  private static byte[][] frameTable;
  private byte animIndex;
  private int frame;
  private int tick;

  static
  {
    Static.regClass(148);
    cinitclone();
  }

  public static void cinitclone()
  {
    spriteIds = new byte[] { 15 };
    byte[][] table = new byte[1][];
    byte[] frames = new byte[8];
    frames[1] = 1;
    frames[2] = 2;
    frames[3] = 1;
    frames[5] = 1;
    frames[6] = 2;
    table[0] = frames;
    frameTable = table;
  }

  /**
   * index is ignored; animIndex starts at 0, the only row in the table.
   */
  public AnimatedSprite(int x, int y, int index)
  {
    this.x = x;
    this.y = y;
    this.animIndex = 0;
  }

  public final void drawSprite(Graphics g) {
    // Source y is the frame number times the sheet's frame height, e.g. frame 2 with height 20
    // reads from y 40; anchor 33 is Graphics.HCENTER | Graphics.BOTTOM.
    ItemDatabase.drawRegion(g, spriteIds[this.animIndex], 0, frameTable[this.animIndex][this.frame] * Effect.frameHeights[spriteIds[this.animIndex]], Effect.frameWidths[spriteIds[this.animIndex]], Effect.frameHeights[spriteIds[this.animIndex]], this.x, this.y, 33);
  }

  public final void update()
  {
    // advance one frame every second tick; mark finished after the last frame
    this.tick += 1;
    if (this.tick % 2 == 0) {
      this.frame += 1;
      // With eight frames the frame passes the end on the sixteenth update, which wraps it to 0
      // and sets finished.
      if (this.frame >= frameTable[this.animIndex].length) {
        this.frame = 0;
        this.finished = true;
      }
    }
  }

  public static void clears() {
    spriteIds = null;
    frameTable = null;
  }
}
