/*
 * Opens the top-up screen with kind 1, the given label and the coin deposit title.
 */
package app.automation;

public final class DepositCoinAction implements Action
{
  private GameCanvas owner;
  private final String label;
  
  DepositCoinAction(GameCanvas owner, String label) {
    this.owner = owner;
    this.label = label;
  }
  
  public final void perform()
  {
    GameCanvas.showTopUp(this.owner, 1, this.label, "NẠP XU");
  }
}
