/**
 * Opens the canvas recharge form in mode 1 with the stored label and the title "NẠP XU"; the gold
 * action uses mode 0.
 */
public final class RechargeCoinAction
  implements Action
{
  private GameCanvas owner;
  private final String label;

  RechargeCoinAction(GameCanvas owner, String label)
  {
    this.owner = owner;
    this.label = label;
  }

  public final void perform()
  {
    GameCanvas.open(this.owner, 1, this.label, "NẠP XU");
  }
}
