/**
 * Watches for death every 15 seconds while on. At HP 1 or less it selects the revive point, closes
 * dialogs, overlays, the map and notices, and then starts auto-login if enabled.
 */
public final class kim_up_cds extends Thread implements Action {
   public static int step;
   public static boolean running;
   public static String[] stepLabels;

   public static void cinitclone() {
      step = 0;
      running = true;
      stepLabels = new String[]{"OFF", "ON"};
   }

   public static void clears() {
      step = 0;
      running = false;
      stepLabels = null;
   }

   static {
      Static.regClass(115);
      cinitclone();
   }

   public static String getStatus() {
      return "Chống Đồ Sát: " + stepLabels[step];
   }

   @Override
   public final void perform() {
      // Short-circuit: step changes only while the main loop is off. While it runs, perform()
      // leaves step unchanged, and if step is already 1 it starts another thread.
      if (kim_up_auto.step == 0 && ++step >= stepLabels.length) {
         step = 0;
      }

      Game.menu.selectedIndex = 3;
      if (step == 1) {
         new Thread(this).start();
      }

   }

   @Override
   public final void run() {
      running = true;

      while(step != 0 && step < stepLabels.length) {
         switch(step) {
         case 1:
            // on death: reset the screen state and log in again
            if (Game.screen.player.hp <= 1 && running) {
               // The panel selections run before the state clear, using the player's revivePoint
               // while it is still readable.
               Game.screen.panel.select(0, (byte)1);
               Game.screen.panel.select(Game.screen.player.revivePoint, (byte)2);
               Game.clearState();
               Game.dialog.close();
               Overlay.getInstance().close();
               WorldMap.open(0, null);
               Notifier.getInstance().clear();
               // The one-second pause follows the UI teardown and comes before the relog.
               sleep.pause(1000L);
               kim_autologin.startIfEnabled();
            }

            try {
               Thread.sleep(15000L);
            } catch (Exception e) {
            }
         default:
         }
      }

   }
}
