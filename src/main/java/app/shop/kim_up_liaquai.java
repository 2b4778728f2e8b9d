/*
 * Starts automatic attacking every 2 seconds while toggled on, but only while kim_up_auto.enabled
 * is true. Either its own perform or a stop from kim_up_auto sets state back to 0 and ends the
 * loop.
 */
package app.shop;

public final class kim_up_liaquai extends Thread implements GameAction {
    public static int state;
    public static String[] labels;

    static {
        Static.regClass(117);
        cinitclone();
    }

    public static String getStatus() {
        return "Lia Quái: " + labels[state];
    }

    @Override
    public final void perform() {
        state++;
        if (state >= labels.length) {
            state = 0;
        }
        if (state == 1) {
            new kim_up_liaquai().start();
        }
    }

    @Override
    public final void run() {
        // The loop reads state only after each 2-second sleep, so a stop takes effect within about
        // 2 seconds.
        while (state != 0 && state < labels.length) {
            switch (state) {
                case 1: {
                    if (kim_up_auto.enabled) {
                        Game.scene.autoAttack(true);
                    }
                    try {
                        Thread.sleep(2000L);
                    } catch (Exception e) {}
                    break;
                }
            }
        }
    }

    public static void cinitclone() {
        state = 0;
        labels = new String[]{"OFF", "ON"};
    }

    public static void clears() {
        state = 0;
        labels = null;
    }
}
