/**
 * Opens the canvas recharge form in mode 0 with the stored label and the title "NẠP LƯỢNG"; the
 * coin action uses mode 1.
 */
public final class RechargeGoldAction implements Action {
   private GameCanvas owner;
   private final String label;

   RechargeGoldAction(GameCanvas owner, String label) {
      this.owner = owner;
      this.label = label;
   }

   public final void perform() {
      GameCanvas.open(this.owner, 0, this.label, "NẠP LƯỢNG");
   }
}
