/*
 * Runs the main farming loop as a two-state toggle and supervises the helper loops. perform()
 * flips the shared static step between 0 and 1. Turning it on starts run() on a new thread, which
 * saves the current tile as the return point, starts the potion, skill, attack, death-watch and
 * other helper threads, then re-checks gear every 20 seconds. When durability or bag fill crosses
 * a threshold, it uses trade cards, repairs, disposes of weapons, calls slotAction on a fixed set
 * of slots and teleports back to the saved tile.
 */
import java.util.Vector;

public class kim_up_auto extends Thread implements Action {
   /**
    * Toggle state and index into stepLabels: 0 is off, 1 is on. Other threads read it, and run()
    * exits once it returns to 0.
    */
   public static int step;
   public static String[] stepLabels;
   /**
    * Gates the helper starts and the gear check in run(). It is set true when switching on and
    * false when switching off.
    */
   public static boolean running;

   /**
    * Puts the class in its off state with two labels, so perform() cycles step 0 → 1 → 0.
    */
   public static void cinitclone() {
      step = 0;
      stepLabels = new String[]{"OFF", "ON"};
      running = true;
   }

   /**
    * Leaves stepLabels null, so getStatus() and perform() can only be used again after
    * cinitclone().
    */
   public static void clears() {
      step = 0;
      stepLabels = null;
      running = false;
   }

   static {
      // Registers the class under id 112 and then sets the initial state, so the class is usable
      // as soon as it loads.
      Static.regClass(112);
      cinitclone();
   }

   /**
    * With step 1 this returns "Auto UP: ON".
    */
   public static String getStatus() {
      return "Auto UP: " + stepLabels[step];
   }

   @Override
   public final void perform() {
      // Wraps around at the label count: step 0 becomes 1, and step 1 becomes 2, which resets to
      // 0.
      if (++step >= stepLabels.length) {
         step = 0;
      }

      // Switching off also zeroes the step of the attack, death-watch and skill helpers, so run()
      // can restart them on the next switch-on. The attack and death-watch loops exit when their
      // step is 0.
      if (step == 0) {
         running = false;
         Game.autoBar.setMode(1);
         kim_up_liaquai.step = 0;
         kim_up_cds.step = 0;
         kim_up_skill.step = 0;
      }

      Game.menu.selectedIndex = 1;
      // The loop runs on its own thread so perform() returns at once. Each switch-on starts a new
      // thread.
      if (step == 1) {
         running = true;
         new Thread(this).start();
      }
   }

   @Override
   public final void run() {
      // These flags are set before any helper starts, so the helpers' running checks pass and
      // auto-login is enabled for the death-watch relog.
      running = true;
      kim_up_cds.running = true;
      kim_muanlk.running = true;
      Game.autoBar.setMode(2);
      Game.autoBar.active = true;
      kim_autologin.enabled = true;
      kim_autologin.mac1();
      // The current tile is saved before the loop, so the teleport in outnpc() returns here.
      this.capnhat();
      (new Thread(new caiskill())).start();

      // The loop stops only when perform() sets step back to 0. Because of the 20-second sleep,
      // that can take up to 20 seconds to notice.
      while(step != 0 && step < stepLabels.length) {
         switch(step) {
         case 1:
            // These results are discarded. The same calls are made again in the threshold check
            // below.
            Game.screen.player.itemCount();
            Game.screen.player.durability();
            // Each helper's step is set to 1 before its thread starts. While that step stays
            // nonzero, later passes do not start a duplicate thread. Only a helper whose step went
            // back to 0 is restarted.
            if (kim_up_bomhp.step == 0 && running) {
               kim_up_bomhp.step = 1;
               (new Thread(new kim_up_bomhp())).start();
            }

            if (kim_up_skill.step == 0 && running) {
               kim_up_skill.step = 1;
               (new Thread(new kim_up_skill())).start();
            }

            if (kim_up_anthex2.modeIndex == 0 && running) {
               kim_up_anthex2.modeIndex = 1;
               (new Thread(new kim_up_anthex2())).start();
            }

            if (kim_up_liaquai.step == 0 && running) {
               kim_up_liaquai.step = 1;
               (new Thread(new kim_up_liaquai())).start();
            }

            // The death-watch loop also needs its own running flag, which perform() there does not
            // set, so it is forced true here.
            if (kim_up_cds.step == 0 && running) {
               kim_up_cds.step = 1;
               kim_up_cds.running = true;
               (new Thread(new kim_up_cds())).start();
            }

            // && binds tighter than ||, so each item limit applies only to its bag level: 35 items
            // at level 1, 70 at level 2, 100 at level 3. Durability of 50 or less triggers on its
            // own. With bagLevel 2 and 72 items the check fires, but with bagLevel 3 and 72 items
            // it does not. The field screen and running are required in every case.
            if ((Game.screen.player.durability() <= 50 || Game.screen.player.itemCount() >= 35 && Game.screen.player.bagLevel == 1 || Game.screen.player.itemCount() >= 70 && Game.screen.player.bagLevel == 2 || Game.screen.player.itemCount() >= 100 && Game.screen.player.bagLevel == 3) && Game.screen == Game.fieldScreen && running) {
               kim_autologin.mac1();
               sleep.pause(500L);
               this.themuaban();
               sleep.pause(1500L);
               // Parsed as mapId == 103 || (mapId == 73 && field screen). On map 103 the screen is
               // not checked.
               if (WorldMap.mapId == 103 || WorldMap.mapId == 73 && Game.screen == Game.fieldScreen) {
                  this.thoren();
                  sleep.pause(500L);
               }
            }

            // Case 1 falls through to the empty default, so each pass ends after this sleep.
            try {
               Thread.sleep(20000L);
            } catch (Exception e) {
            }
         default:
         }
      }

   }

   /**
    * Scans the whole inventory and calls useItem on every item whose template name contains the
    * card name. The ItemEntry built each pass is not kept.
    */
   public final void themuaban() {
      int i = 0;
      int total = Inventory.items.size();

      // The total is read once, so the loop assumes the inventory list does not shrink during the
      // scan. Otherwise elementAt would go past the end.
      for(int idx = 0; idx < total; ++idx) {
         int index = i;
         EquipSlot obElement = (EquipSlot)Inventory.items.elementAt(idx);
         Vector vec = new Vector();
         vec.addElement(new ItemEntry("", new ItemInfo(null, obElement, index), obElement));
         if (ItemTemplates.get((int)obElement.templateId).name.indexOf("Thẻ mua bán") != -1) {
            kimle.instance().useItem(obElement.itemId);
         }

         ++i;
      }

   }

   /**
    * Sells every inventory item whose template name contains any one of the listed weapon names.
    * Matching is by substring, so an entry like "Thương" matches any name that contains it.
    */
   public final void bando() {
      int i = 0;
      int total = Inventory.items.size();

      for(int idx = 0; idx < total; ++idx) {
         int index = i;
         EquipSlot obElement = (EquipSlot)Inventory.items.elementAt(idx);
         Vector vec = new Vector();
         vec.addElement(new ItemEntry("", new ItemInfo(null, obElement, index), obElement));
         // Each test looks up the template again. The first match short-circuits the rest, and an
         // item matching several names is sold once.
         if (ItemTemplates.get((int)obElement.templateId).name.indexOf("Kiếm tre") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Kiếm gỗ") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Kiếm đồng") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Kiếm sắt") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Mộ khúc kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Lưu Chỉ kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Khổng Tú Kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Đao tre") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Đao gỗ") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Đao đồng") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Đao sắt") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Đà đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Tuệ Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Khổng Trác Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bút tre") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bút gỗ") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bút đồng") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bút sắt") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Cơ duyên bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Mộ Danh Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bãn Nhãn Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Thổ búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Mộc búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Búa đồng") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Búa sắt") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Búa thủ ngưu") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Búa Mã Diện") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Búa Địa Tinh") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Cung tre") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Cung gỗ") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Cung Sắt") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Cung đồng") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bán nguyệt cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Kim Loan Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Lĩnh Lam Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Thanh Phong Kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Long Tuyền Kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Thất Xích KIếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Vạn Hoa Kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Huyền Thiết Kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Hoàn Tử Kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Báo Vĩ Kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Nhạn Linh Kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Quỷ Đầu Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Nguyệt Nha Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Phá Phong Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Vạn Linh Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Cổn Châu Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Đại Phong Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Điểm Cang Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Hỏa Diệm Đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Kim Qua Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Đào Hoa Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Tâm  Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Độc Cơ Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bạo Vũ Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Tề Mi Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Hỗn Thiết Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Thu Vũ Bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Tú Cốt Búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Toán Đầu Búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bát Lăng Búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Ngũ Tinh Búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Tích Lịch Búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Lượng Ngân Búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Liệt Tâm Búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Nghiệt Long Búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Kim Tiền Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Yến Tử Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Phi Hoàng Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Liễu Diệp Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Lượng Ngân Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Hồ Điệp Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Nhạn Vĩ Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Phá Thiên Cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Bạch Hồng bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Nhiếp Chính bút") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Yếu Ly cung") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Thương") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Chuyên Chư kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Vu Điện kiếm") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Hàn Khôi đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Minh Nguyệt đao") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Tuệ Tinh búa") != -1 || ItemTemplates.get((int)obElement.templateId).name.indexOf("Lôi Động búa") != -1) {
            kimle.instance().sellItem(obElement.itemId);
         }

         ++i;
      }

   }

   /**
    * Calls itemAction with code 4 on each collected item, in list order. It stores the list and
    * the current item in ItemPanel's static fields as it goes.
    */
   public final void nghienbot() {
      ItemPanel.list = EquipSlot.collectAll();

      for(int i = 0; i < ItemPanel.list.size(); ++i) {
         ItemPanel.selected = (EquipSlot)ItemPanel.list.elementAt(i);
         kimle.instance().itemAction(ItemPanel.selected.itemId, 4, 0, 0);
      }

   }

   /**
    * Makes 28 calls: slots 12–19, 28–45 and 58–59, each with the same two zero arguments.
    */
   public final void lockham() {
      kimle.instance().slotAction((short)12, 0, (byte)0);
      kimle.instance().slotAction((short)13, 0, (byte)0);
      kimle.instance().slotAction((short)14, 0, (byte)0);
      kimle.instance().slotAction((short)15, 0, (byte)0);
      kimle.instance().slotAction((short)16, 0, (byte)0);
      kimle.instance().slotAction((short)17, 0, (byte)0);
      kimle.instance().slotAction((short)18, 0, (byte)0);
      kimle.instance().slotAction((short)19, 0, (byte)0);
      kimle.instance().slotAction((short)28, 0, (byte)0);
      kimle.instance().slotAction((short)29, 0, (byte)0);
      kimle.instance().slotAction((short)30, 0, (byte)0);
      kimle.instance().slotAction((short)31, 0, (byte)0);
      kimle.instance().slotAction((short)32, 0, (byte)0);
      kimle.instance().slotAction((short)33, 0, (byte)0);
      kimle.instance().slotAction((short)34, 0, (byte)0);
      kimle.instance().slotAction((short)35, 0, (byte)0);
      kimle.instance().slotAction((short)36, 0, (byte)0);
      kimle.instance().slotAction((short)37, 0, (byte)0);
      kimle.instance().slotAction((short)38, 0, (byte)0);
      kimle.instance().slotAction((short)39, 0, (byte)0);
      kimle.instance().slotAction((short)40, 0, (byte)0);
      kimle.instance().slotAction((short)41, 0, (byte)0);
      kimle.instance().slotAction((short)42, 0, (byte)0);
      kimle.instance().slotAction((short)43, 0, (byte)0);
      kimle.instance().slotAction((short)44, 0, (byte)0);
      kimle.instance().slotAction((short)45, 0, (byte)0);
      kimle.instance().slotAction((short)58, 0, (byte)0);
      kimle.instance().slotAction((short)59, 0, (byte)0);
   }

   /**
    * Teleports to the map and tile saved by capnhat(), from this class's run() or from the
    * position lock.
    */
   public final void outnpc() {
      kimle.instance().teleport(kim_up_khoatoado.toMap, kim_up_khoatoado.toX, kim_up_khoatoado.toY);
   }

   /**
    * Calls repair with argument 0.
    */
   public final void suavk() {
      kimle.instance().repair(0);
   }

   /**
    * Setup modes 0 and 1 sell weapons and mode 2 uses the itemAction pass. Any other mode does
    * nothing, not even repair or teleport. In both branches the order is repair, dispose,
    * slotAction, teleport. The pauses give each request time before the next.
    */
   public final void thoren() {
      if (kim_setup.modeIndex == 0 || kim_setup.modeIndex == 1) {
         this.suavk();
         sleep.pause(500L);
         this.bando();
         sleep.pause(1500L);
         this.lockham();
         sleep.pause(500L);
         this.outnpc();
      }

      if (kim_setup.modeIndex == 2) {
         this.suavk();
         sleep.pause(500L);
         this.nghienbot();
         sleep.pause(1500L);
         this.lockham();
         sleep.pause(500L);
         this.outnpc();
      }

   }

   /**
    * Converts pixel coordinates to tiles by dividing by 16: idX 500 gives tile 31. It writes the
    * position lock's target fields, but unlike that class's own capnhat() it shows no notice.
    */
   public final void capnhat() {
      kim_up_khoatoado.toX = Game.screen.player.idX / 16;
      kim_up_khoatoado.toY = Game.screen.player.idY / 16;
      kim_up_khoatoado.toMap = WorldMap.mapId;
   }
}
