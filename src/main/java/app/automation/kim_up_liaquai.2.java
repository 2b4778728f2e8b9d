/**
 * Requests auto-attack from the game screen every 2 seconds while toggled on, but only while the
 * main loop's running flag is true. The main loop starts it by setting step to 1. Switching the
 * main loop off sets step to 0, which ends this loop after its current sleep.
 */
public final class kim_up_liaquai extends Thread implements Action {
   public static int step;
   public static String[] stepLabels;

   public static void cinitclone() {
      step = 0;
      stepLabels = new String[]{"OFF", "ON"};
   }

   public static void clears() {
      step = 0;
      stepLabels = null;
   }

   static {
      Static.regClass(117);
      cinitclone();
   }

   public static String getStatus() {
      return "Lia Quái: " + stepLabels[step];
   }

   @Override
   public final void perform() {
      if (++step >= stepLabels.length) {
         step = 0;
      }

      if (step == 1) {
         new Thread(this).start();
      }

   }

   @Override
   public final void run() {
      while(step != 0 && step < stepLabels.length) {
         switch(step) {
         case 1:
            // Reads the main loop's flag on every pass, so switching the main loop off stops
            // attacks within 2 seconds, even before this loop exits.
            if (kim_up_auto.running) {
               Game.screen.autoAttack(true);
            }

            try {
               Thread.sleep(2000L);
            } catch (Exception e) {
            }
         default:
         }
      }

   }
}
