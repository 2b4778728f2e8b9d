/*
 * Holds the seri and card-code inputs of a top-up form. Key 2 or 8 swaps focus between the two
 * buttons and points InfoDialog's active field at the newly focused one. Keys passed to handleKey
 * go to both buttons, and painting draws both labels, then both buttons.
 */
package app.automation;

import javax.microedition.lcdui.Graphics;

public final class CardPanel extends Widget
{
  private final Button seriPanel;
  private final Button codePanel;

  CardPanel(GameCanvas cav, Button seriButton, Button codeButton)
  {
    this.seriPanel = seriButton;
    this.codePanel = codeButton;
  }

  public final void updateSelection() {
    // Either key toggles, so two presses bring focus back to the field it started on.
    if ((GameState.isKeyPressed(2)) || (GameState.isKeyPressed(8))) {
      if (this.seriPanel.focused) {
        this.seriPanel.focused = false;
        this.codePanel.focused = true;
        InfoDialog.getInstance().activeField = this.codePanel.field;
      }
      else {
        this.seriPanel.focused = true;
        this.codePanel.focused = false;
        InfoDialog.getInstance().activeField = this.seriPanel.field;
      }
    }

    this.seriPanel.update();
    this.codePanel.update();
  }

  public final void handleKey(int keyCode) {
    // Each key goes to both buttons whatever their focus.
    this.seriPanel.keyPressed(keyCode);
    this.codePanel.keyPressed(keyCode);
  }

  public final void paintPanels(Graphics graphics)
  {
    TextRenderer.normalFont.drawString(graphics, "Seri", 10, 26, 0);

    TextRenderer.normalFont.drawString(graphics, "Mã thẻ", 10, 61, 0);
    this.seriPanel.paint(graphics);
    // The clip is narrowed to 140 by 100 before the code button is painted and is not restored
    // here.
    graphics.setClip(0, 0, 140, 100);
    this.codePanel.paint(graphics);
  }
}
