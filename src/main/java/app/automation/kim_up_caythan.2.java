/**
 * Toggled the same way as the other helpers. While on, it calls tendTree with actions 2 and 3 for
 * indexes 0 through 7, then sleeps 500 seconds before the next round.
 */
public final class kim_up_caythan extends Thread implements Action {
   public static int step;
   public static boolean stopped;
   public static String[] stepLabels;

   public static void cinitclone() {
      step = 0;
      stopped = false;
      stepLabels = new String[]{"OFF", "ON"};
   }

   public static void clears() {
      step = 0;
      stopped = false;
      stepLabels = null;
   }

   static {
      Static.regClass(114);
      cinitclone();
   }

   public static String getStatus() {
      return "Cây Thần: " + stepLabels[step];
   }

   @Override
   public final void perform() {
      if (++step >= stepLabels.length) {
         step = 0;
      }

      Game.menu.selectedIndex = 3;
      if (step == 1) {
         new Thread(this).start();
      }

   }

   @Override
   public final void run() {
      // The loop also exits when stopped is true. Nothing shown sets it true; both reset methods
      // set it false.
      while(step != 0 && step < stepLabels.length && !stopped) {
         switch(step) {
         case 1:
            for(int i = 0; i < 8; ++i) {
               kimle.instance().tendTree(i, 2);
               kimle.instance().tendTree(i, 3);
            }

            try {
               // 500000 ms is about 8 minutes 20 seconds, so switching off can take that long to
               // take effect.
               Thread.sleep(500000L);
            } catch (Exception e) {
            }
         default:
         }
      }

   }
}
