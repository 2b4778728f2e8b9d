/*
 * Opens the top-up screen with kind 0, the given label and the energy deposit title.
 */
package app.automation;

public final class DepositEnergyAction implements Action
{
  private GameCanvas owner;
  private final String label;
  
  DepositEnergyAction(GameCanvas owner, String label) {
    this.owner = owner;
    this.label = label;
  }
  
  public final void perform()
  {
    GameCanvas.showTopUp(this.owner, 0, this.label, "NẠP LƯỢNG");
  }
}
