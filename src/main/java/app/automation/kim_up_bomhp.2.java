/**
 * Checks HP and MP every 150 ms while toggled on and requests potion 94 or 96 when either falls
 * under the percentage set in PotionSettings. The main loop starts it by setting step to 1, and it
 * keeps running until step returns to 0.
 */
public final class kim_up_bomhp extends Thread implements Action {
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
      Static.regClass(113);
      cinitclone();
   }

   public static String getStatus() {
      // Shows ": ON" or ": OFF", and needs stepLabels, so it only works before clears().
      return ": " + stepLabels[step];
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
      running = true;

      while(step != 0 && step < stepLabels.length) {
         switch(step) {
         // The threshold uses integer division before multiplying. With maxHp 1250 and hpPercent
         // 50, the threshold is 1250 / 100 = 12, then 12 × 50 = 600. Any maxHp under 100 gives 0,
         // so no potion is ever used.
         case 1:
            // drink a potion once HP or MP falls below the configured percentage
            if (running && Game.screen.player.hp < Game.screen.player.maxHp / 100 * PotionSettings.hpPercent) {
               kimle.instance().usePotion(94);
            }

            if (running && Game.screen.player.mp < Game.screen.player.maxMp / 100 * PotionSettings.mpPercent) {
               kimle.instance().usePotion(96);
            }

            try {
               Thread.sleep(150L);
            } catch (Exception e) {
            }
         default:
         }
      }

   }
}
