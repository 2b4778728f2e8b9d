/*
 * Runs the automatic play session and manages the inventory that play fills up. The menu calls
 * perform, which toggles state between OFF and ON. Turning it ON starts a thread whose run sets
 * the shared flags, records the current tile as the return point in kim_up_khoatoado, and starts
 * each helper thread whose static state is still 0. Every 20 seconds the loop checks durability
 * and bag fullness and, when a limit is reached, runs the card, repair, sell, lock and
 * teleport-back steps. Turning it OFF clears enabled and sets the liaquai, cds and skill states to
 * 0 so their loops end.
 */
package app.shop;

import java.util.Vector;

public class kim_up_auto extends Thread implements GameAction {
    public static int state;
    public static String[] labels;
    public static boolean enabled;

    static {
        // Registers the class under id 112 before cinitclone sets the defaults, so the first
        // getStatus or perform already finds labels filled.
        Static.regClass(112);
        cinitclone();
    }

    public static String getStatus() {
        // Indexes labels by state, so this needs cinitclone to have run after any clears; with
        // labels null it throws.
        return "Auto UP: " + labels[state];
    }

    @Override
    public final void perform() {
        // Steps through the labels and wraps: with two labels, 0 becomes 1 and 1 wraps back to 0.
        state++;
        if (state >= labels.length) {
            state = 0;
        }

        // Stopping sets the helper states to 0, which ends the liaquai and cds loops on their next
        // check; each helper loop exits only when it wakes from its own sleep.
        if (state == 0) {
            enabled = false;
            Game.autoPlay.setMode(1);
            kim_up_liaquai.state = 0;
            kim_up_cds.state = 0;
            kim_up_skill.state = 0;
        }

        Game.menu.cursor = 1;
        // Only the OFF-to-ON step starts a worker, so one toggle cycle starts one run thread.
        if (state == 1) {
            enabled = true;
            new kim_up_auto().start();
        }
    }

    @Override
    public final void run() {
        // Raises the shared flags before the loop, because the helpers started below read
        // kim_up_auto.enabled and kim_up_cds.active.
        enabled = true;
        kim_up_cds.active = true;
        kim_muanlk.running = true;
        Game.autoPlay.setMode(2);
        Game.autoPlay.running = true;
        kim_autologin.enabled = true;
        kim_autologin.mac1();
        // Saves the tile where the session starts, so outnpc can teleport back to it after the
        // shop trip.
        capnhat();

        new Thread(new caiskill()).start();

        // The state is read only once per pass, and each pass ends with a 20-second sleep, so
        // after a stop the thread can run for up to 20 seconds more.
        while (state != 0 && state < labels.length) {
            switch (state) {
                case 1: {
                    // Each helper sets its own state (level for anthex2) to 1 before its thread
                    // starts, so later passes see it as running and do not start a second copy. A
                    // helper whose state has gone back to 0 is started again on the next pass.
                    if (kim_up_bomhp.state == 0 && enabled) {
                        kim_up_bomhp.state = 1;
                        new Thread(new kim_up_bomhp()).start();
                    }
                    if (kim_up_skill.state == 0 && enabled) {
                        kim_up_skill.state = 1;
                        new Thread(new kim_up_skill()).start();
                    }
                    if (kim_up_anthex2.level == 0 && enabled) {
                        kim_up_anthex2.level = 1;
                        new Thread(new kim_up_anthex2()).start();
                    }
                    if (kim_up_liaquai.state == 0 && enabled) {
                        kim_up_liaquai.state = 1;
                        new Thread(new kim_up_liaquai()).start();
                    }
                    if (kim_up_cds.state == 0 && enabled) {
                        kim_up_cds.state = 1;
                        kim_up_cds.active = true;
                        new Thread(new kim_up_cds()).start();
                    }

                    // A trip starts when durability falls to 50 or below or the bag reaches its
                    // limit for bagLevel: 35 items at level 1, 70 at level 2, 100 at level 3. For
                    // example, bagLevel 2 with 70 items triggers and 69 does not. The trip also
                    // needs the world scene and enabled.
                    if ((Game.scene.player.getDurability() <= 50 || 
                        (Game.scene.player.getItemCount() >= 35 && Game.scene.player.bagLevel == 1) || 
                        (Game.scene.player.getItemCount() >= 70 && Game.scene.player.bagLevel == 2) || 
                        (Game.scene.player.getItemCount() >= 100 && Game.scene.player.bagLevel == 3)) && Game.scene == Game.worldScene && enabled) {
                        kim_autologin.mac1();
                        sleep.pause(500L);
                        themuaban();
                        sleep.pause(1500L);
                        // The repair and sell trip runs only on map 103, or on map 73 while the
                        // world scene is still showing after the card step.
                        if (Config.mapId == 103 || (Config.mapId == 73 && Game.scene == Game.worldScene)) {
                            thoren();
                            sleep.pause(500L);
                        }
                    }

                    try {
                        // Any interruption is swallowed, so interrupt does not end the loop; only
                        // state stops it.
                        Thread.sleep(20000L);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Goes through Character.items in order and uses each item whose template name contains the
     * given text. The text match is case-sensitive.
     */
    public final void themuaban() {
        int counter = 0;
        Vector items = Character.items;
        // The size is read once before the loop.
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            // counter always equals i, so slotIndex is the item's position in the vector.
            int slotIndex = counter++;
            EquipSlot item = (EquipSlot) items.elementAt(i);
            Vector itemList = new Vector();
            ItemEntry entry = new ItemEntry("", new ItemInfo(null, item, slotIndex), item);
            itemList.addElement(entry);
            ItemDefinition itemDef = Assets.getTemplate(item.templateId);
            if (itemDef.name.indexOf("Th\u1ebb mua b\u00e1n") != -1) {
                kimle.getInstance().useItem(item.itemId);
            }
        }
    }

    /**
     * Sells each item whose template name contains any of the listed substrings. The match is
     * exact and case-sensitive. Because the || chain stops at the first hit, an item that matches
     * several names still gets only one sellItem call.
     */
    public final void bando() {
        int counter = 0;
        Vector items = Character.items;
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            int slotIndex = counter++;
            EquipSlot item = (EquipSlot) items.elementAt(i);
            Vector itemList = new Vector();
            ItemEntry entry = new ItemEntry("", new ItemInfo(null, item, slotIndex), item);
            itemList.addElement(entry);
            ItemDefinition itemDef = Assets.getTemplate(item.templateId);
            if (itemDef.name.indexOf("Ki\u1ebfm tre") != -1 ||
                itemDef.name.indexOf("Ki\u1ebfm g\u1ed7") != -1 ||
                itemDef.name.indexOf("Ki\u1ebfm \u0111\u1ed3ng") != -1 ||
                itemDef.name.indexOf("Ki\u1ebfm s\u1eaft") != -1 ||
                itemDef.name.indexOf("M\u1ed9 kh\u00fac ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("L\u01b0u Ch\u1ec9 ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("Kh\u1ed5ng T\u00fa Ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("\u0110ao tre") != -1 ||
                itemDef.name.indexOf("\u0110ao g\u1ed7") != -1 ||
                itemDef.name.indexOf("\u0110ao \u0111\u1ed3ng") != -1 ||
                itemDef.name.indexOf("\u0110ao s\u1eaft") != -1 ||
                itemDef.name.indexOf("\u0110\u00e0 \u0111ao") != -1 ||
                itemDef.name.indexOf("Tu\u1ec7 \u0110ao") != -1 ||
                itemDef.name.indexOf("Kh\u1ed5ng Tr\u00e1c \u0110ao") != -1 ||
                itemDef.name.indexOf("B\u00fat tre") != -1 ||
                itemDef.name.indexOf("B\u00fat g\u1ed7") != -1 ||
                itemDef.name.indexOf("B\u00fat \u0111\u1ed3ng") != -1 ||
                itemDef.name.indexOf("B\u00fat s\u1eaft") != -1 ||
                itemDef.name.indexOf("C\u01a1 duy\u00ean b\u00fat") != -1 ||
                itemDef.name.indexOf("M\u1ed9 Danh B\u00fat") != -1 ||
                itemDef.name.indexOf("B\u00e3n Nh\u00e3n B\u00fat") != -1 ||
                itemDef.name.indexOf("Th\u1ed5 b\u00faa") != -1 ||
                itemDef.name.indexOf("M\u1ed9c b\u00faa") != -1 ||
                itemDef.name.indexOf("B\u00faa \u0111\u1ed3ng") != -1 ||
                itemDef.name.indexOf("B\u00faa s\u1eaft") != -1 ||
                itemDef.name.indexOf("B\u00faa th\u1ee7 ng\u01b0u") != -1 ||
                itemDef.name.indexOf("B\u00faa M\u00e3 Di\u1ec7n") != -1 ||
                itemDef.name.indexOf("B\u00faa \u0110\u1ecba Tinh") != -1 ||
                itemDef.name.indexOf("Cung tre") != -1 ||
                itemDef.name.indexOf("Cung g\u1ed7") != -1 ||
                itemDef.name.indexOf("Cung S\u1eaft") != -1 ||
                itemDef.name.indexOf("Cung \u0111\u1ed3ng") != -1 ||
                itemDef.name.indexOf("B\u00e1n nguy\u1ec7t cung") != -1 ||
                itemDef.name.indexOf("Kim Loan Cung") != -1 ||
                itemDef.name.indexOf("L\u0129nh Lam Cung") != -1 ||
                itemDef.name.indexOf("Thanh Phong Ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("Long Tuy\u1ec1n Ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("Th\u1ea5t X\u00edch KI\u1ebfm") != -1 ||
                itemDef.name.indexOf("V\u1ea1n Hoa Ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("Huy\u1ec1n Thi\u1ebft Ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("Ho\u00e0n T\u1eed Ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("B\u00e1o V\u0129 Ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("Nh\u1ea1n Linh Ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("Qu\u1ef7 \u0110\u1ea7u \u0110ao") != -1 ||
                itemDef.name.indexOf("Nguy\u1ec7t Nha \u0110ao") != -1 ||
                itemDef.name.indexOf("Ph\u00e1 Phong \u0110ao") != -1 ||
                itemDef.name.indexOf("V\u1ea1n Linh \u0110ao") != -1 ||
                itemDef.name.indexOf("C\u1ed5n Ch\u00e2u \u0110ao") != -1 ||
                itemDef.name.indexOf("\u0110\u1ea1i Phong \u0110ao") != -1 ||
                itemDef.name.indexOf("\u0110i\u1ec3m Cang \u0110ao") != -1 ||
                itemDef.name.indexOf("H\u1ecfa Di\u1ec7m \u0110ao") != -1 ||
                itemDef.name.indexOf("Kim Qua B\u00fat") != -1 ||
                itemDef.name.indexOf("\u0110\u00e0o Hoa B\u00fat") != -1 ||
                itemDef.name.indexOf("T\u00e2m  B\u00fat") != -1 ||
                itemDef.name.indexOf("\u0110\u1ed9c C\u01a1 B\u00fat") != -1 ||
                itemDef.name.indexOf("B\u1ea1o V\u0169 B\u00fat") != -1 ||
                itemDef.name.indexOf("T\u1ec1 Mi B\u00fat") != -1 ||
                itemDef.name.indexOf("H\u1ed7n Thi\u1ebft B\u00fat") != -1 ||
                itemDef.name.indexOf("Thu V\u0169 B\u00fat") != -1 ||
                itemDef.name.indexOf("T\u00fa C\u1ed1t B\u00faa") != -1 ||
                itemDef.name.indexOf("To\u00e1n \u0110\u1ea7u B\u00faa") != -1 ||
                itemDef.name.indexOf("B\u00e1t L\u0103ng B\u00faa") != -1 ||
                itemDef.name.indexOf("Ng\u0169 Tinh B\u00faa") != -1 ||
                itemDef.name.indexOf("T\u00edch L\u1ecbch B\u00faa") != -1 ||
                itemDef.name.indexOf("L\u01b0\u1ee3ng Ng\u00e2n B\u00faa") != -1 ||
                itemDef.name.indexOf("Li\u1ec7t T\u00e2m B\u00faa") != -1 ||
                itemDef.name.indexOf("Nghi\u1ec7t Long B\u00faa") != -1 ||
                itemDef.name.indexOf("Kim Ti\u1ec1n Cung") != -1 ||
                itemDef.name.indexOf("Y\u1ebfn T\u1eed Cung") != -1 ||
                itemDef.name.indexOf("Phi Ho\u00e0ng Cung") != -1 ||
                itemDef.name.indexOf("Li\u1ec5u Di\u1ec7p Cung") != -1 ||
                itemDef.name.indexOf("L\u01b0\u1ee3ng Ng\u00e2n Cung") != -1 ||
                itemDef.name.indexOf("H\u1ed3 \u0110i\u1ec7p Cung") != -1 ||
                itemDef.name.indexOf("Nh\u1ea1n V\u0129 Cung") != -1 ||
                itemDef.name.indexOf("Ph\u00e1 Thi\u00ean Cung") != -1 ||
                itemDef.name.indexOf("B\u1ea1ch H\u1ed3ng b\u00fat") != -1 ||
                itemDef.name.indexOf("Nhi\u1ebfp Ch\u00ednh b\u00fat") != -1 ||
                itemDef.name.indexOf("Y\u1ebfu Ly cung") != -1 ||
                itemDef.name.indexOf("Th\u01b0\u01a1ng") != -1 ||
                itemDef.name.indexOf("Chuy\u00ean Ch\u01b0 ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("Vu \u0110i\u1ec7n ki\u1ebfm") != -1 ||
                itemDef.name.indexOf("H\u00e0n Kh\u00f4i \u0111ao") != -1 ||
                itemDef.name.indexOf("Minh Nguy\u1ec7t \u0111ao") != -1 ||
                itemDef.name.indexOf("Tu\u1ec7 Tinh b\u00faa") != -1 ||
                itemDef.name.indexOf("L\u00f4i \u0110\u1ed9ng b\u00faa") != -1) {
                kimle.getInstance().sellItem(item.itemId);
            }
        }

    }

    public final void nghienbot() {
        // Replaces ShopScreen.items with a fresh list from EquipSlot.listAll() and sends a type-4
        // request for every entry. selectedEquip is left pointing at the last entry.
        ShopScreen.items = EquipSlot.listAll();
        // The size is re-read on each pass because the loop works directly on ShopScreen.items.
        for (int i = 0; i < ShopScreen.items.size(); ++i) {
            ShopScreen.selectedEquip = (EquipSlot)ShopScreen.items.elementAt(i);
            int itemId = ShopScreen.selectedEquip.itemId;
            kimle.getInstance().sendRequest(itemId, 4, 0, 0);
        }
    }

    /**
     * Calls lockSlot on slots 12 to 19, 28 to 45, 58 and 59, each with the same 0 and (byte)0
     * arguments.
     */
    public final void lockham() {
    	kimle.getInstance().lockSlot((short)12, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)13, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)14, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)15, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)16, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)17, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)18, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)19, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)28, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)29, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)30, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)31, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)32, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)33, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)34, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)35, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)36, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)37, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)38, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)39, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)40, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)41, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)42, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)43, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)44, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)45, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)58, 0, (byte)0);
    	kimle.getInstance().lockSlot((short)59, 0, (byte)0);
    }

    public final void outnpc() {
        // Teleports to the map and tile saved by capnhat, so it lands at the session start only if
        // capnhat ran first in this process.
        kimle.getInstance().teleport(kim_up_khoatoado.toMap, kim_up_khoatoado.toX, kim_up_khoatoado.toY);
    }

    public final void suavk() {
        kimle.getInstance().repair(0);
    }

    /**
     * Picks the sell step from kim_setup.currentIndex: 0 or 1 sells the listed weapons through
     * bando, and 2 sends the nghienbot requests instead. Both paths repair first, then lock slots
     * and teleport back, with pauses between steps. Any other index does nothing.
     */
    public final void thoren() {
        if (kim_setup.currentIndex == 0 || kim_setup.currentIndex == 1) {
            suavk();
            sleep.pause(500L);
            bando();
            sleep.pause(1500L);
            lockham();
            sleep.pause(500L);
            outnpc();
        }
        if (kim_setup.currentIndex == 2) {
            suavk();
            sleep.pause(500L);
            nghienbot();
            sleep.pause(1500L);
            lockham();
            sleep.pause(500L);
            outnpc();
        }
    }

    public final void capnhat() {
        // Changes pixel position to tiles by integer division by 16, for example idX 325 gives
        // tile 20.
        kim_up_khoatoado.toX = Game.scene.player.idX / 16;
        kim_up_khoatoado.toY = Game.scene.player.idY / 16;
        kim_up_khoatoado.toMap = Config.mapId;
    }

    public static void cinitclone() {
        state = 0;
        labels = new String[]{"OFF", "ON"};
        enabled = true;
    }

    /**
     * Sets labels to null, so getStatus and perform throw until cinitclone runs again.
     */
    public static void clears() {
        state = 0;
        labels = null;
        enabled = false;
    }
}
