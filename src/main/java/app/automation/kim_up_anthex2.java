/*
 * Toggles an ON/OFF automation that, while ON, presses keys from a background thread based on the
 * player's locked coins. perform cycles modeIndex and, on reaching 1, starts a new thread on this
 * object. run repeats every 2 seconds until the index returns to 0. Keys are only sent while
 * kim_setup.modeIndex is 0, kim_up_auto.running is true and the player's title is empty.
 */
package app.automation;

public final class kim_up_anthex2 extends Thread implements Action {

    public static int modeIndex;
    public static String[] modeNames;

    static {
        Static.regClass(111);
        cinitclone();
    }

    public static String modeLabel() {
        return "Tự Cắn X2: " + modeNames[modeIndex];
    }

    @Override
    public final void perform() {
        modeIndex++;
        if (modeIndex >= modeNames.length) {
            modeIndex = 0;
        }
        GameContext.ui.mode = 3;
        if (modeIndex == 1) {
            // A new Thread wrapping this object is created on each activation, so turning the mode
            // on again does not restart an already finished thread.
            new Thread(this).start();
        }
    }

    @Override
    public final void run() {
        // Exits once perform cycles the mode back to 0. Each pass sleeps 2 s.
        while (modeIndex != 0 && modeIndex < modeNames.length) {
            switch (modeIndex) {
                case 1:
                    if (kim_setup.modeIndex == 0) {
                        // Above 25 locked coins it presses 126, waits 500 ms, then taps #. Below
                        // 25 it only taps #. At exactly 25 neither branch fires.
                        if (GameContext.currentScreen.player.lockedCoins > 25 && kim_up_auto.running && GameContext.currentScreen.player.getTitle().equals("")) {
                            kimle.getInstance().press(126);
                            sleep.pause(500);
                            kimle.getInstance().tapKey(35); // #
                        }
                    }
                    if (kim_setup.modeIndex == 0) {
                        if (GameContext.currentScreen.player.lockedCoins < 25 && kim_up_auto.running && GameContext.currentScreen.player.getTitle().equals("")) {
                            kimle.getInstance().tapKey(35); // #
                        }
                    }

                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                    }
            }
        }
    }

    public static void cinitclone() {
        modeIndex = 0;
        modeNames = new String[]{"OFF", "ON"};
    }

    public static void clears() {
        modeIndex = 0;
        modeNames = null;
    }
}
