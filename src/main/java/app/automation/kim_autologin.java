/*
 * Logs back in and re-enters the game after a disconnect when the feature is enabled. onDisconnect
 * records a pause start and resets connection and cache state. startIfEnabled launches one worker
 * at a time, guarded by loginPending. The worker stops several automation flags and waits a random
 * delay. It then loops once per second through the login screen, the login form, character
 * selection by characterIndex and the game screen, waiting up to 15 seconds for each screen
 * change. Once in game it turns the automation flags back on, equips matching outfit items through
 * mac1, and reselects the focused target.
 */
package app.automation;

import java.util.Random;
import java.util.Vector;

public final class kim_autologin implements Action, Runnable
{

    public static int     loginCount = 0;
    public static int     characterIndex = 0;
    public static boolean enabled    = false;

    /**
     * True from the moment a worker is started until that worker reaches the game screen or
     * returns from the recovery branch. startIfEnabled refuses to start a second worker while it
     * is set, and the worker's loop repeats only while it stays true.
     */
    private static boolean loginPending = false;
    public static int     lastStatus    = 0;
    /**
     * Set by onDisconnect together with pauseStart. While it is set, the worker idles for 600000
     * ms (ten minutes) from pauseStart before trying to log in.
     */
    private static boolean waitingRecovery  = false;
    private static long    pauseStart       = 0L;
    static {
        Static.regClass(99);
        cinitclone();
    }

    @Override
    public final void perform()
    {
        // Only flips the flag and shows a message. The worker itself is launched later by
        // startIfEnabled.
        enabled = !enabled;
        GameCanvas.showMessage((new StringBuilder()).append("Đã ")
                                          .append(enabled ? "Bật " : "Tắt ")
                                          .append("Auto Login").toString());
    }

    public static void startIfEnabled()
    {
        // Starts nothing when the feature is disabled or a worker is already pending. The flag is
        // set before the thread starts, so a second call right after sees it.
        if (enabled && !loginPending)
        {
            loginPending = true;
            (new Thread(new kim_autologin())).start();
        }
    }

    @Override
    public final void run()
    {
        // Clears the target selection and stops the listed automation flags for the duration of
        // the login. kim_up_bomhp is set on, and kim_up_caythan.stopped is cleared here and set
        // back to true after a successful login.
        GameContext.gameScreen.targetSelector.select(0, (byte)1);
        GameContext.gameScreen.targetSelector.select(GameContext.gameScreen.character.focusId, (byte)2);
        kim_up_auto.running = false;
        kim_party.autoPartyOn = false;
        kim_up_bomhp.running = true;
        kim_up_cds.running = false;
        kim_muanlk.running = false;
        kim_up_khoatoado.running = false;
        kim_up_caythan.stopped = false;
        // Snapshot of Account.fallThrough, taken once per run. When it is false, a failed screen
        // wait restarts the iteration. When it is true, the code falls through to the next stage
        // anyway.
        boolean continueRetry = Account.fallThrough;
        // Random start delay: nextInt(10) gives 0 to 9, so the wait is 35000 to 44000 ms.
        Delay.waitMillis((new Random().nextInt(10) + 35) * 1000);
        boolean sleepNeeded = true;
        do
        {
            // On the first pass only, a false continueRetry jumps to the while (loginPending)
            // check. The real work then begins on the second pass.
            if (sleepNeeded)
            {
                sleepNeeded = false;
                if (!continueRetry)
                    continue;
            }
            // One-second tick per pass. Every continue below comes back here through the
            // loginPending condition.
            Delay.waitMillis(1000L);
            // Example: a disconnect four minutes ago keeps the worker idling here. Once ten
            // minutes have passed, the flag and timestamp are cleared. If the game screen is
            // already showing at that point, the worker clears loginPending and exits without
            // logging in.
            if (waitingRecovery)
                if (System.currentTimeMillis() - pauseStart < 600000L)
                    continue;
                else
                {
                	pauseStart = 0L;
                	waitingRecovery = false;
                    if (GameContext.currentScreen == GameContext.gameScreen)
                    {
                        loginPending = false;
                        return;
                    }
                }
            // Opens a fresh login screen and waits for SceneManager's screen. The extra 5000 ms
            // wait runs after success, and also after a timeout when continueRetry is true.
            if (GameContext.currentScreen != SceneManager.getInstance())
            {
                (new LoginScreen()).open();
                if (!waitForScene(SceneManager.getInstance()))
                {
                    Delay.waitMillis(1000L);
                    if (!continueRetry)
                        continue;
                }
                Delay.waitMillis(5000L);
            }
            // Each stage checks the current screen again rather than trusting the previous wait,
            // so a pass can resume from whichever screen is showing.
            if (GameContext.currentScreen == SceneManager.getInstance())
            {
                // Submits the login form held in GameContext and waits up to 15 seconds for the
                // Scene screen.
                GameContext.loginForm.submit();
                if (!waitForScene(Scene.getInstance()))
                {
                    Delay.waitMillis(1000L);
                    if (!continueRetry)
                        continue;
                }
                Delay.waitMillis(1000L);
            }
            if (GameContext.currentScreen == Scene.getInstance())
            {
                // characterIndex must be a valid index into the Scene's characters array. The
                // chosen entry's head, body and leg are copied onto the game character before the
                // array and Scene.instance are dropped.
                kimle.getInstance().selectCharacter(Scene.getInstance().characters[characterIndex].characterId, 1);
                GameContext.gameScreen.character.head = Scene.getInstance().characters[characterIndex].head;
                GameContext.gameScreen.character.body = Scene.getInstance().characters[characterIndex].body;
                GameContext.gameScreen.character.leg = Scene.getInstance().characters[characterIndex].leg;
                BagHelper.getInstance().refresh();
                Scene.getInstance().characters = null;
                Scene.instance = null;
                if (!waitForScene(GameContext.gameScreen))
                {
                    Delay.waitMillis(1000L);
                    if (!continueRetry)
                        continue;
                }
                Delay.waitMillis(200L);
            }
            // Any stage that did not reach the game screen sends the worker round again after the
            // next one-second tick.
            if (GameContext.currentScreen != GameContext.gameScreen)
                continue;
            // Clearing loginPending here lets startIfEnabled launch a new worker after a later
            // disconnect.
            loginPending = false;
            sleep.pause(1000L);
            // Re-enables the flags stopped at the start of run. It equips matching items through
            // mac1 before switching the auto controller to mode 2, then pauses and reselects the
            // target.
            kim_up_auto.running = true;
            kim_up_bomhp.running = true;
            kim_party.autoPartyOn = true;
            kim_up_cds.running = true;
            kim_muanlk.running = true;
            kim_up_khoatoado.running = true;
            mac1();
            kim_up_caythan.stopped = true;
            GameContext.autoController.setMode(2);
            sleep.pause(2000L);
            GameContext.gameScreen.targetSelector.select(0, (byte)1);
            GameContext.gameScreen.targetSelector.select(GameContext.gameScreen.character.focusId, (byte)2);
            break;
        } while (loginPending);
    }

    public static void onDisconnect()
    {
        // Does nothing while auto login is off. Otherwise it only prepares state, and a worker
        // must still be started through startIfEnabled.
        if (enabled)
        {
            waitingRecovery = true;
            pauseStart = System.currentTimeMillis();
            GameContext.connection = null;
            SceneManager.getInstance().reset();
            CacheManager.getInstance().clear();
        }
    }

    /**
     * Polls every 100 ms for up to 15000 ms, about 150 checks, and returns true once the target
     * screen is current. It returns false at once if the target is already current on entry, and
     * callers handle that result the same way as a timeout.
     */
    private static boolean waitForScene(Account target)
    {
        if (GameContext.currentScreen == target)
            return false;
        long startTime = System.currentTimeMillis();
        do
        {
            Delay.waitMillis(100L);
            if (GameContext.currentScreen == target)
                return true;
        } while (System.currentTimeMillis() - startTime < 15000L);
        return false;
    }

    /**
     * Walks the bag and asks kimle to equip every item whose template name contains any of the
     * fixed substrings or any of the ten texts held in kim_menu_macdo.
     */
    public static void mac1() {
        int i = 0;
        for (int j = ItemList.bagItems.size(); i < j; i++)
        {
            int k= i;
             InventoryItem inventoryitem = (InventoryItem)ItemList.bagItems.elementAt(i);
            Vector vector = new Vector();
            vector.addElement(new ItemEntry("",
                                            new ItemInfo(null,
                                                         inventoryitem,
                                                         k),
                                            inventoryitem));
            // The whole test is one OR chain, so an item matching several substrings still gets a
            // single equipItem call. Matching is case-sensitive, so each listed capitalization
            // counts as a separate entry.
            if (ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Hoả kỳ lân") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Lôi Công") != -1 
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Noel nữ") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Noel nam") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Nón noel") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Băng tuyết nam") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Băng tuyết nữ") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Lạc long quân") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Kim Đồng") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Hắc Lang") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Thuý Vũ Hồng Sam") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Bạch Mi") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Dương Quá") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Tiểu long nữ") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Ngọc Nữ") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Nghê Thường") != -1                
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Mặt nạ") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Hắc Lang") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Âu Cơ") != -1
                  || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo âu Cơ") != -1
                  || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Âu cơ") != -1
                  || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo âu cơ") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Dracula") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Đầu bí ngô") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Nón phù thủy") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Dơi quỷ") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Freddy") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Jason") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Harry potter") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Chúa tể voldermort") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Miêu quý tộc") != -1                
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Giáp rồng") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Trấn Hồn Búa") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Yển Nguyệt Đao") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Ngọc Tỷ Bút") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Chổi") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Sơn Tinh") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Thuỷ Tinh") != -1
                  || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Thần nữ") != -1
                  || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Tinh Quân") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Tiên Nữ") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Hằng Nga") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Chú cuội") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Minh Đạo bút") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Minh Đạo Bút") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Đoạt mệnh cung") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Áo Xích Cước") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Dao quang bút") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Huyền Thiết Kiếm") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Định thiên bút") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("áo dài") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item1Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item2Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item3Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item4Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item5Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item6Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item7Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item8Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item9Text) != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf(kim_menu_macdo.item10Text) != -1)
                kimle.getInstance().equipItem(inventoryitem.itemId);
        }
        }

    /**
     * Empty, because the static fields already have initializers.
     */
    public static void cinitclone()
    {
    }

    /**
     * Resets every field to its initializer value. With enabled false, startIfEnabled and
     * onDisconnect do nothing until perform turns the feature back on.
     */
    public static void clears()
    {
        loginCount = 0;
        characterIndex = 0;
        enabled = false;
        loginPending = false;
        lastStatus = 0;
        waitingRecovery = false;
        pauseStart = 0L;
    }

}
