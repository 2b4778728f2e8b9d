/*
 * Automatic re-login worker. perform flips enabled. startIfEnabled starts at most one worker at a
 * time, guarded by loginPending. onDisconnect arms a 10-minute wait before the next attempt. run
 * stops several other auto features, waits 35 to 44 s, then loops once a second. Each pass moves
 * through opening the login screen, submitting the login form, picking character index on the
 * BagScreen, and reaching the game screen, waiting up to 15 s at each step. Once in game it
 * restores the features, equips matching costumes through mac1, resets shortcut keys and clears
 * loginPending.
 */
import java.util.Random;
import java.util.Vector;

public final class kim_autologin
implements Action,
Runnable {
    public static int retryCount;
    public static int index;
    /**
     * Only read by startIfEnabled and onDisconnect. Turning it off does not stop a worker that is
     * already running.
     */
    public static boolean enabled;
    /**
     * True from startIfEnabled until run reaches the game screen or finds it already current after
     * a reconnect wait. It also ends the do-while when cleared.
     */
    private static boolean loginPending;
    public static int counter;
    private static boolean waitingForReconnect;
    private static long disconnectTime;

    @Override
    public final void perform() {
        enabled = !enabled;
        // Shows one of two prefixes depending on the new value of enabled.
        GameCanvas.showMessage(new StringBuffer("\u0110\u00e3 ").append(enabled ? "B\u1eadt " : "T\u1eaft ").append("Auto Login").toString());
    }

    public static void startIfEnabled() {
        // Keeps a second worker from starting while one is still pending, and does nothing when
        // auto login is off.
        if (!enabled || loginPending) {
            return;
        }
        loginPending = true;
        new Thread(new kim_autologin()).start();
    }

    @Override
    public final void run() {
        // Slot 0 gets value 1 and the default skill gets value 2, and both are set again after a
        // successful login.
        GameState.gameScreen.shortcuts.setKey(0, (byte)1);
        GameState.gameScreen.shortcuts.setKey(GameState.gameScreen.player.defaultSkill, (byte)2);
        // Turns off the other auto features for the duration of the login. The bomhp flag is the
        // exception, left on here and at the end.
        kim_up_auto.running = false;
        kim_party.running = false;
        kim_up_bomhp.running = true;
        kim_up_cds.running = false;
        kim_muanlk.running = false;
        kim_up_khoatoado.running = false;
        kim_up_caythan.stopped = false;
        // Account.flag is read once, so later changes don't affect this run. When it is false, a
        // failed wait skips the rest of that pass.
        boolean accountFlag = Account.flag;
        // nextInt(10) yields 0 to 9, so the delay is 35 to 44 s. For example, 3 gives (3 + 35) *
        // 1000 = 38000 ms.
        Pause.delay((new Random().nextInt(10) + 35) * 1000);
        boolean firstPass = true;
        do {
            if (firstPass) {
                firstPass = false;
                // With accountFlag false, the first pass jumps straight to the while test and
                // skips every step. Since loginPending is still true, the real attempts start on
                // the second pass.
                if (!accountFlag) continue;
            }
            Pause.delay(1000L);
            if (waitingForReconnect) {
                // Within 600000 ms (10 minutes) of a disconnect, each pass only sleeps 1 s and
                // tries again.
                if (System.currentTimeMillis() - disconnectTime < 600000L) continue;
                disconnectTime = 0L;
                waitingForReconnect = false;
                // If the game screen came back on its own during the wait, the worker ends without
                // logging in.
                if (GameState.currentScreen == GameState.gameScreen) {
                    loginPending = false;
                    return;
                }
            }
            // Opens a login screen only when the menu is not already current, then waits up to 15
            // s for it.
            if (GameState.currentScreen != MenuManager.getInstance()) {
                new LoginScreen().open();
                if (!kim_autologin.waitForScreen(MenuManager.getInstance())) {
                    Pause.delay(1000L);
                    // After a timeout with accountFlag true the pass goes on, but each later step
                    // runs only if its screen is actually current.
                    if (!accountFlag) continue;
                }
                Pause.delay(5000L);
            }
            if (GameState.currentScreen == MenuManager.getInstance()) {
                // Submitting the login form is expected to lead to the BagScreen.
                GameState.loginForm.submit();
                if (!kim_autologin.waitForScreen(BagScreen.getInstance())) {
                    Pause.delay(1000L);
                    if (!accountFlag) continue;
                }
                Pause.delay(1000L);
            }
            if (GameState.currentScreen == BagScreen.getInstance()) {
                // index chooses which character entry is used, so it must lie inside the
                // characters array. The head, body and leg of that entry are copied to the player.
                kimle.getInstance().selectCharacter(BagScreen.getInstance().characters[index].id, 1);
                GameState.gameScreen.player.head = BagScreen.getInstance().characters[index].head;
                GameState.gameScreen.player.body = BagScreen.getInstance().characters[index].body;
                GameState.gameScreen.player.leg = BagScreen.getInstance().characters[index].leg;
                BagHelper.getInstance().clear();
                // The character list and the BagScreen instance are dropped right after selection.
                BagScreen.getInstance().characters = null;
                BagScreen.instance = null;
                if (!kim_autologin.waitForScreen(GameState.gameScreen)) {
                    Pause.delay(1000L);
                    if (!accountFlag) continue;
                }
                Pause.delay(200L);
            }
            if (GameState.currentScreen == GameState.gameScreen) {
                // Cleared before the remaining steps, so a later startIfEnabled can start a new
                // worker.
                loginPending = false;
                sleep.pause(1000L);
                kim_up_auto.running = true;
                kim_up_bomhp.running = true;
                kim_party.running = true;
                kim_up_cds.running = true;
                kim_muanlk.running = true;
                kim_up_khoatoado.running = true;
                // Equips matching costumes once the other features are switched back on.
                kim_autologin.mac1();
                kim_up_caythan.stopped = true;
                GameState.hud.setMode(2);
                sleep.pause(2000L);
                GameState.gameScreen.shortcuts.setKey(0, (byte)1);
                GameState.gameScreen.shortcuts.setKey(GameState.gameScreen.player.defaultSkill, (byte)2);
                return;
            }
        } while (loginPending);
    }

    /**
     * Only records the disconnect time and returns the UI to the menu. The next attempt still
     * needs startIfEnabled, and its worker then waits out the 10 minutes.
     */
    public static void onDisconnect() {
        if (!enabled) {
            return;
        }
        waitingForReconnect = true;
        disconnectTime = System.currentTimeMillis();
        GameState.activeDialog = null;
        MenuManager.getInstance().show();
        CacheManager.getInstance().clear();
    }

    // Waits up to 15 seconds for the given screen to become current.
    private static boolean waitForScreen(Account screen) {
        // Screens are compared by reference with the current screen, and a screen already current
        // returns true at once. Otherwise the current screen is checked every 100 ms.
        if (GameState.currentScreen == screen) {
            return true;
        }
        long start = System.currentTimeMillis();
        do {
            Pause.delay(100L);
            if (GameState.currentScreen == screen) {
                return true;
            }
        } while (System.currentTimeMillis() - start < 15000L);
        return false;
    }

    static {
        // Registers under id 99. cinitclone is empty, so the static fields keep their Java
        // defaults.
        Static.regClass(99);
        kim_autologin.cinitclone();
    }

    public static void mac1() {
        // Walks the inventory as it stands at the start and equips each item whose template name
        // contains any fixed fragment or any of the ten kim_menu_macdo texts.
        int count = Inventory.items.size();
        for (int i = 0; i < count; ++i) {
            EquipSlot equipSlot = (EquipSlot)Inventory.items.elementAt(i);
            Vector vector = new Vector();
            ItemEntry itemEntry = new ItemEntry("", new ItemInfo(null, equipSlot, i), equipSlot);
            vector.addElement(itemEntry);
            boolean matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Hoả kỳ lân") != -1;
            // The || chain stops at the first fragment found, so the order of fragments does not
            // change which items match. indexOf is case-sensitive, which is why some names appear
            // in several spellings.
            if (!(matches || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Lôi Công") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Noel nữ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Noel nam") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Nón noel") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Băng tuyết nam") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Băng tuyết nữ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Lạc long quân") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Kim Đồng") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Hắc Lang") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Thuý Vũ Hồng Sam") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Bạch Mi") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Dương Quá") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Tiểu long nữ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Ngọc Nữ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Nghê Thường") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Mặt nạ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Hắc Lang") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Âu Cơ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo âu Cơ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Âu cơ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo âu cơ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Dracula") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Đầu bí ngô") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Nón phù thủy") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Dơi quỷ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Freddy") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Jason") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Harry potter") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Chúa tể voldermort") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Miêu quý tộc") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Giáp rồng") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Trấn Hồn Búa") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Yển Nguyệt Đao") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Ngọc Tỷ Bút") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Chổi") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Sơn Tinh") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Thuỷ Tinh") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Thần nữ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Tinh Quân") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Tiên Nữ") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Hằng Nga") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Chú cuội") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Minh Đạo bút") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Minh Đạo Bút") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Đoạt mệnh cung") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Áo Xích Cước") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Dao quang bút") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Huyền Thiết Kiếm") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("Định thiên bút") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("áo dài") != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item1Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item2Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item3Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item4Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item5Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item6Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item7Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item8Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item9Text) != -1) || (matches = Assets.getTemplate((int)equipSlot.templateId).name.indexOf(kim_menu_macdo.item10Text) != -1))) continue;
            // Equips by itemId, one equip command for each matching item.
            kimle.getInstance().equipItem(equipSlot.itemId);
        }
    }

    public static void cinitclone() {}

    /**
     * Resets every field to its default, which turns auto login off. Clearing loginPending also
     * makes a running worker stop at its next while test.
     */
    public static void clears() {
        retryCount = 0;
        index = 0;
        enabled = false;
        loginPending = false;
        counter = 0;
        waitingForReconnect = false;
        disconnectTime = 0L;
    }
}
