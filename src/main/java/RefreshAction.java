/**
 * Closes the current panel through PanelManager; the screen passed in is not kept.
 */
public final class RefreshAction
  implements Action
{
  RefreshAction(BagScreen screen)
  {
  }

  public final void perform()
  {
    PanelManager.get().closePanel();
  }
}
