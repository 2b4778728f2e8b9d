/**
 * Holds a saved tile and map that both the main loop and outnpc() use as the return point. When
 * toggled on, it saves the current tile and then checks once a second. If the player is more than
 * one tile away, has under 10 HP, is off map 22 or the running flag is down, it walks back to the
 * saved tile, provided running is true.
 */
public class kim_up_khoatoado extends Thread implements Action {
   public static int step;
   public static int toY;
   public static int toX;
   public static int toMap;
   public static boolean running;
   public static String[] stepLabels;

   public static void cinitclone() {
      step = 0;
      toY = 0;
      toX = 0;
      toMap = 0;
      running = true;
      stepLabels = new String[]{"OFF", "ON"};
   }

   public static void clears() {
      step = 0;
      toY = 0;
      toX = 0;
      toMap = 0;
      running = false;
      stepLabels = null;
   }

   static {
      Static.regClass(116);
      cinitclone();
   }

   public static String getStatus() {
      // With toX 31 and toY 20 while on, this returns "Lock 31.20: ON".
      return "Lock " + toX + "." + toY + ": " + stepLabels[step];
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
      running = true;
      // Overwrites any target saved by the main loop with the current tile.
      capnhat();

      while(step != 0 && step < stepLabels.length) {
         switch(step) {
         case 1:
            // The condition also holds when running is false, but the move inside still requires
            // running. So a lowered flag only skips the walk.
            if (tileDistance(Game.screen.player.idX / 16, Game.screen.player.idY / 16, toX, toY) > 1 || Game.screen.player.hp < 10 || WorldMap.mapId != 22 || !running) {
               if (running) {
                  moveToTile(toX, toX, toY, toY);
               }
            } else {
               // Within one tile, this extra 100 ms is added on top of the one-second sleep below.
               sleep.pause(100L);
            }

            try {
               Thread.sleep(1000L);
            } catch (Exception e) {
            }
         default:
         }
      }

   }

   // only the second and third arguments are used, as tile x and tile y
   public static void moveToTile(int x0, int x1, int y0, int y1) {
      // Shifting left by 4 multiplies by 16, turning tile numbers back into pixels for walkTo.
      Game.screen.walkTo(x1 << 4, y0 << 4);
   }

   /**
    * Manhattan distance in tiles: from (3, 4) to (5, 7) it is 2 + 3 = 5.
    */
   public static int tileDistance(int x0, int y0, int x1, int y1) {
      return Math.abs(x1 - x0) + Math.abs(y1 - y0);
   }

   public static void check(String ntest) {
   }

   /**
    * Pixels are divided by 16 to get tiles, and the saved tile is shown to the player.
    */
   public static void capnhat() {
      toX = Game.screen.player.idX / 16;
      toY = Game.screen.player.idY / 16;
      toMap = WorldMap.mapId;
      Notice.show("Đã lưu toạ độ up: " + toX + "." + toY);
   }
}
