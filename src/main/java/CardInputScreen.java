/*
 * Shows two labelled input buttons and swaps which one is selected when key 2 or 8 is held. On
 * each swap, the newly selected button's inputMode is copied into the shared InfoDialog. Both
 * buttons are updated every frame, and both receive every key press.
 */
import javax.microedition.lcdui.Graphics;

public final class CardInputScreen extends Panel
{
  private final Button firstPanel;
  private final Button secondPanel;

  CardInputScreen(GameCanvas canvas, Button first, Button second)
  {
    this.firstPanel = first;
    this.secondPanel = second;
  }

  public final void update()
  {
    if ((GameState.isKeyHeld(2)) || (GameState.isKeyHeld(8)))
      if (this.firstPanel.selected)
      {
        this.firstPanel.selected = false;
        this.secondPanel.selected = true;
        InfoDialog.getInstance().inputMode = this.secondPanel.inputMode;
      }
      else
      {
        this.firstPanel.selected = true;
        this.secondPanel.selected = false;
        InfoDialog.getInstance().inputMode = this.firstPanel.inputMode;
      }
    this.firstPanel.update();
    this.secondPanel.update();
  }

  public final void handleKey(int key)
  {
    this.firstPanel.handleKey(key);
    this.secondPanel.handleKey(key);
  }

  public final void paint(Graphics g)
  {
    Fonts.normal.draw(g, "Seri", 10, 26, 0);
    Fonts.normal.draw(g, "Mã thẻ", 10, 61, 0);
    this.firstPanel.paint(g);
    // The clip is set only after the first button is painted, so it limits the second button's
    // painting and stays in effect after this method returns.
    g.setClip(0, 0, 140, 100);
    this.secondPanel.paint(g);
  }
}
