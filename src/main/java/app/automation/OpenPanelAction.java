/*
 * Shows the panel manager; the bag screen argument is not kept.
 */
package app.automation;

public final class OpenPanelAction implements Action
{
  OpenPanelAction(BagScreen bagScreen) {}
  
  public final void perform()
  {
    PanelManager.getInstance().show();
  }
}
