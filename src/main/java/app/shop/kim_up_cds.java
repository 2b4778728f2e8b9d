/*
 * Checks HP every 15 seconds and, when HP has fallen to 1 or below, ends the session and starts
 * auto-login again. kim_up_auto starts it and resets its state, and perform does not toggle it
 * while kim_up_auto is ON.
 */
package app.shop;

public final class kim_up_cds extends Thread implements GameAction {
    public static int state;
    public static boolean active;
    public static String[] labels;

    static {
        Static.regClass(115);
        cinitclone();
    }

    public static String getStatus() {
        return "Chống Đồ Sát: " + labels[state];
    }

    @Override
    public final void perform() {
        // While kim_up_auto is ON, state is left as it is. A new thread still starts whenever
        // state is 1 after this check.
        if (kim_up_auto.state == 0) {
            state++;
            if (state >= labels.length) {
                state = 0;
            }
        }
        Game.menu.cursor = 3;
        if (state == 1) {
            new kim_up_cds().start();
        }
    }

    @Override
    public final void run() {
        active = true;
        while (state != 0 && state < labels.length) {
            switch (state) {
                case 1: {
                    // Tears down in a set order: control messages, client state, session close,
                    // screen reset, map cleared, then disconnect. After a 1-second pause,
                    // auto-login is started again. The loop keeps running afterwards.
                    if (Game.scene.player.hp <= 1 && active) {
                        kimle.getInstance().setControl(0, (byte)1);
                        kimle.getInstance().setControl(Game.scene.player.id, (byte)2);
                        Game.clearState();
                        Session.getInstance().close();
                        Screen.getInstance().reset();
                        Config.setMap(0, null);
                        Session.getInstance().disconnect();
                        sleep.pause(1000L);
                        kim_autologin.startIfEnabled();
                    }
                    try {
                        Thread.sleep(15000L);
                    } catch (Exception e) {}
                    break;
                }
            }
        }
    }

    public static void cinitclone() {
        state = 0;
        active = true;
        labels = new String[]{"OFF", "ON"};
    }

    public static void clears() {
        state = 0;
        active = false;
        labels = null;
    }
}
