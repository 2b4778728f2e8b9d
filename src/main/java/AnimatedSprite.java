/*
 * Plays a one-shot animation from static tables. update advances the frame every second tick and
 * sets finished when the sequence wraps back to the first frame. drawSprite cuts the current frame
 * out of a horizontal strip. cinitclone builds the tables when the class loads, and clears sets
 * them to null.
 */
import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Sprite3
{
  private static byte[] imageIds;
  private static byte[][] frameTable;
  private byte state;
  private int tick;
  private int frameIndex;

  public AnimatedSprite(int x, int y, int variant)
  {
    this.x = x;
    this.y = y;
    this.state = 0;
  }

  public final void drawSprite(Graphics g)
  {
    // The source x is the frame value times the image width, so a frame value of 2 with a
    // 20-pixel-wide image starts at x = 40.
    Assets.drawFrame(g, imageIds[this.state], 0, frameTable[this.state][this.frameIndex] * Effect3.widths[imageIds[this.state]], Effect3.heights[imageIds[this.state]], Effect3.widths[imageIds[this.state]], this.x, this.y, 33);
  }

  public final void update()
  {
    this.tick += 1;
    // With the 8-entry sequence, one full pass takes 16 ticks.
    if (this.tick % 2 == 0)
    {
      this.frameIndex += 1;
      if (this.frameIndex >= frameTable[this.state].length)
      {
        this.frameIndex = 0;
        this.finished = true;
      }
    }
  }

  static
  {
    Static.regClass(148);
    cinitclone();
  }

  public static void cinitclone()
  {
    imageIds = new byte[] { 15 };
    byte[][] table = new byte[1][];
    // Entries that are not set stay 0, so the frame order is 0,1,2,1,0,1,2,0.
    byte[] frames = new byte[8];
    frames[1] = 1;
    frames[2] = 2;
    frames[3] = 1;
    frames[5] = 1;
    frames[6] = 2;
    table[0] = frames;
    frameTable = table;
  }

  public static void clears()
  {
    imageIds = null;
    frameTable = null;
  }
}
