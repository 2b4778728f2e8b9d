/*
 * Brings the client back into the game after a drop. onDisconnect arms a 10-minute wait, and
 * startIfEnabled starts at most one login thread, guarded by loginPending. That thread switches
 * the automation flags off, waits 35 to 44 seconds, then loops: it opens the login screen, logs
 * in, picks a character and waits up to 15 s for each next screen. On reaching the game screen it
 * turns the automations back on, equips items through mac1 and returns. All state is static, so
 * the toggle, the disconnect handler and the thread share it.
 */
package app.shop;

import java.util.Random;
import java.util.Vector;

// Autologin (id 99)
public final class kim_autologin implements Action, Runnable {
    public static int retryCount;
    public static int index;
    public static boolean enabled;
    /**
     * Set before the thread starts and cleared only when the game screen is reached or by clears;
     * the run loop keeps going while it is true.
     */
    private static boolean loginPending;
    public static int counter;
    /**
     * Set by onDisconnect together with disconnectTime; makes run wait 600000 ms from that moment
     * before trying to log in.
     */
    private static boolean waitingForReconnect;
    private static long disconnectTime;

    @Override
    public final void perform() {
        enabled = !enabled;
        GameState.showMessage("Đã " + (enabled ? "Bật " : "Tắt ") + "Auto Login");
    }

    /**
     * Starts nothing while a login thread is pending, so repeated calls do not stack threads.
     */
    public static void startIfEnabled() {
        if (enabled) {
            if (!loginPending) {
                loginPending = true;
                new Thread(new kim_autologin()).start();
            }
        }
    }

    @Override
    public final void run() {
        // The same two setControl calls are repeated after the game screen is reached.
        kimle.getInstance().setControl(0, (byte) 1);
        kimle.getInstance().setControl(GameState.gameScreen.player.autoTarget, (byte) 2);
        kim_up_auto.enabled = false;
        kim_party.enabled = false;
        kim_up_bomhp.enabled = true;
        kim_up_cds.active = false;
        kim_muanlk.running = false;
        kim_up_khoatoado.active = false;
        kim_up_caythan.stopped = false;
        // Read once, so later changes to Account.flag do not affect this thread.
        boolean flag = Account.flag;
        // nextInt(10) gives 0 to 9, so the wait is 35000 to 44000 ms.
        int sec = (new Random().nextInt(10) + 35) * 1000;
        sleep.pause(sec);
        boolean firstLoop = true;
        do {
            if (firstLoop) {
                firstLoop = false;
                // A continue in this do-while goes to the loginPending check, which is still true,
                // so with flag false the first pass just starts over.
                if (!flag) {
                    continue;
                }
            }
            sleep.pause(1000L);
            if (waitingForReconnect) {
                // Example: a disconnect at time T keeps each pass sleeping 1 s and looping until T
                // + 600000 ms.
                if (System.currentTimeMillis() - disconnectTime < 600000L) {
                    continue;
                }
                disconnectTime = 0L;
                waitingForReconnect = false;
                // If the game screen is already current once the wait ends, the thread clears
                // loginPending and stops without logging in or turning the automations back on.
                if (GameState.currentScreen == GameState.gameScreen) {
                    loginPending = false;
                    return;
                }
            }
            // Each stage tests the current screen, so a pass picks up from whatever stage the
            // client is in.
            if (GameState.currentScreen != MenuManager.getInstance()) {
                new LoginScreen().show();
                // On a timeout with flag false the pass restarts from the top; with flag true it
                // falls through to the pause and to checks that act only if the screen matches.
                if (!waitForScreen(MenuManager.getInstance())) {
                    sleep.pause(1000L);
                    if (!flag) {
                        continue;
                    }
                }
                sleep.pause(5000L);
            }
            if (GameState.currentScreen == MenuManager.getInstance()) {
                Session.getInstance().login();
                if (!waitForScreen(BagScreen.getInstance())) {
                    sleep.pause(1000L);
                    if (!flag) {
                        continue;
                    }
                }
                sleep.pause(1000L);
            }
            if (GameState.currentScreen == BagScreen.getInstance()) {
                // Uses the static index to choose the character slot, and copies its class, gender
                // and head into the player before the list is cleared below.
                kimle.getInstance().selectCharacter(BagScreen.getInstance().characters[index].id, 1);
                GameState.gameScreen.player.charClass = BagScreen.getInstance().characters[index].charClass;
                GameState.gameScreen.player.genderId = BagScreen.getInstance().characters[index].genderId;
                GameState.gameScreen.player.headId = BagScreen.getInstance().characters[index].headId;
                BagHelper.getInstance().close();
                // The character list and the BagScreen instance are dropped only after every value
                // needed from them has been read.
                BagScreen.getInstance().characters = null;
                BagScreen.instance = null;
                if (!waitForScreen(GameState.gameScreen)) {
                    sleep.pause(1000L);
                    if (!flag) {
                        continue;
                    }
                }
                sleep.pause(200L);
            }
            // Reverses the start of run: each automation flag is set back on, and
            // kim_up_caythan.stopped goes from false to true.
            if (GameState.currentScreen == GameState.gameScreen) {
                loginPending = false;
                sleep.pause(1000L);
                kim_up_auto.enabled = true;
                kim_up_bomhp.enabled = true;
                kim_party.enabled = true;
                kim_up_cds.active = true;
                kim_muanlk.running = true;
                kim_up_khoatoado.active = true;
                // mac1 runs after the game screen is reached, so wearItem requests go out in game.
                mac1();
                kim_up_caythan.stopped = true;
                kimle.getInstance().openPanel(2);
                sleep.pause(2000L);
                kimle.getInstance().setControl(0, (byte) 1);
                kimle.getInstance().setControl(GameState.gameScreen.player.autoTarget, (byte) 2);
                return;
            }
        } while (loginPending);
    }

    /**
     * Only acts when auto login is on. It drops the connection, shows the menu, clears the cache
     * and arms the reconnect wait; it does not start the login thread itself.
     */
    public static void onDisconnect() {
        if (enabled) {
            waitingForReconnect = true;
            disconnectTime = System.currentTimeMillis();
            GameState.connection = null;
            MenuManager.getInstance().show();
            CacheManager.getInstance().clear();
        }
    }

    /**
     * Returns true if the screen is the target already or becomes it within 15000 ms, polling
     * every 100 ms (about 150 checks).
     */
    private static boolean waitForScreen(Account screen) {
        if (GameState.currentScreen == screen) {
            return true;
        }
        long start = System.currentTimeMillis();
        do {
            sleep.pause(100L);
            if (GameState.currentScreen == screen) {
                return true;
            }
        } while (System.currentTimeMillis() - start < 15000L);
        return false;
    }

    /**
     * Sends wearItem for every bag item whose template name contains any listed text or any of
     * kim_menu_macdo.item1Text to item10Text. Matching is by case-sensitive substring, which is
     * why some names appear in several spellings.
     */
    public static void mac1() {
        int i = 0;
        int n = Character.items.size();
        // The size is read once, before the loop, and the loop takes slots from Character.items by
        // index.
        for (int j = 0; j < n; j++) {
            EquipSlot slot = (EquipSlot) Character.items.elementAt(j);
            new Vector().addElement(new ItemEntry("", new ItemInfo(null, slot, i), slot));
            if (Assets.getTemplate(slot.templateId).name.indexOf("Hoả kỳ lân") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Lôi Công") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Noel nữ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Noel nam") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Nón noel") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Băng tuyết nam") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Băng tuyết nữ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Lạc long quân") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Kim Đồng") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Hắc Lang") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Thuý Vũ Hồng Sam") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Bạch Mi") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Dương Quá") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Tiểu long nữ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Ngọc Nữ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Nghê Thường") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Mặt nạ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Hắc Lang") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Âu Cơ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo âu Cơ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Âu cơ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo âu cơ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Dracula") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Đầu bí ngô") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Nón phù thủy") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Dơi quỷ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Freddy") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Jason") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Harry potter") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Chúa tể voldermort") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Miêu quý tộc") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Giáp rồng") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Trấn Hồn Búa") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Yển Nguyệt Đao") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Ngọc Tỷ Bút") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Chổi") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Sơn Tinh") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Thuỷ Tinh") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Thần nữ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Tinh Quân") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Tiên Nữ") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Hằng Nga") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Chú cuội") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Minh Đạo bút") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Minh Đạo Bút") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Đoạt mệnh cung") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Áo Xích Cước") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Dao quang bút") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Huyền Thiết Kiếm") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Định thiên bút") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("áo dài") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item1Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item2Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item3Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item4Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item5Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item6Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item7Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item8Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item9Text) != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf(kim_menu_macdo.item10Text) != -1) {
                kimle.getInstance().wearItem(slot.itemId);
            }
            i++;
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        retryCount = 0;
        index = 0;
        enabled = false;
        // Clearing loginPending makes a running login thread leave the loop at its next condition
        // check.
        loginPending = false;
        counter = 0;
        waitingForReconnect = false;
        disconnectTime = 0L;
    }

    static {
        // Registers the class under id 99 when it loads.
        Static.regClass(99);
        cinitclone();
    }
}
