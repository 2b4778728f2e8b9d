/*
 * A two-state menu toggle that, when switched on, starts a worker thread which keeps sending
 * buyItem requests for the choices checked in kim_menu_muanlk4. perform steps index through
 * stateLabels, wrapping to 0, and starts a thread each time index becomes 1. That thread loops
 * while index stays 1, so switching the toggle off ends the thread after its current pass. label
 * builds the menu text from the current state.
 */
package app.automation;

public final class kim_muanlk extends Thread implements Action {
    public static int index;

    public static boolean running;

    public static String[] stateLabels;

    static {
        Static.regClass(106);
        cinitclone();
    }

    public static String label() {
        return "Mua NLK: " + stateLabels[kim_muanlk.index];
    }

    @Override
    public final void perform() {
        // With two labels, successive calls move index 0, 1, 0, 1; a thread starts only on a step
        // from 0 to 1.
        ++kim_muanlk.index;
        if (kim_muanlk.index >= stateLabels.length) {
            kim_muanlk.index = 0;
        }
        GameState.menu.selectedIndex = 3;
        if (kim_muanlk.index == 1) {
            // This instance serves only as the Runnable for a new Thread; it is not started
            // itself.
            new Thread(this).start();
        }
    }

    @Override
    public final void run() {
        // This is set to true each time a thread starts. clears sets it false, which blocks every
        // purchase, though the loop itself keeps running while index is 1.
        kim_muanlk.running = true;
        // This loop condition is the only exit. Setting index back to 0 ends the thread once the
        // current pass and its 100 ms sleep have finished.
        while (kim_muanlk.index != 0 && kim_muanlk.index < stateLabels.length) {
            switch (kim_muanlk.index) {
            case 1: {
                // Each of the twelve checks is evaluated on its own: the game screen must be
                // current, gold must exceed 1000, the matching flag must be set and running must
                // be true. Leaving the game screen, or having gold fall to 1000, partway through a
                // pass skips the remaining items. With all twelve flags set, a pass takes at least
                // 12 × 35 + 100 = 520 ms.
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag1 && kim_muanlk.running) {
                    // The buyItem ids follow flag order: flags one to ten map to 116 through 125,
                    // and flags eleven and twelve map to 127 and 128.
                    kimle.getInstance().buyItem(116);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag2 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(117);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag3 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(118);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag4 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(119);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag5 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(120);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag6 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(121);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag7 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(122);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag8 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(123);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag9 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(124);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag10 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(125);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag11 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(127);
                    sleep.pause(35L);
                }
                if (GameState.currentScreen == GameState.gameScreen && GameState.currentScreen.player.gold > 1000
                        && kim_menu_muanlk4.optionFlag12 && kim_muanlk.running) {
                    kimle.getInstance().buyItem(128);
                    sleep.pause(35L);
                }
                try {
                    // The pause between passes is 100 ms. With no flags set, the loop only polls
                    // at this rate.
                    Thread.sleep(100L);
                } catch (Exception ex) {
                }
            }
            }
        }
    }

    public static void cinitclone() {
        kim_muanlk.index = 0;
        kim_muanlk.running = true;
        // Index 0 is "OFF" and index 1 is "ON"; perform wraps index at the array's length.
        kim_muanlk.stateLabels = new String[] { "OFF", "ON" };
    }

    public static void clears() {
        kim_muanlk.index = 0;
        kim_muanlk.running = false;
        kim_muanlk.stateLabels = null;
    }
}
