/*
 * Runs the tree actions on a long timer while toggled on. Each pass sends actions 2 and 3 for
 * indices 0 to 7, then sleeps 500 seconds. The loop also ends when stopped is true.
 */
package app.shop;

// Auto cay t.than

public final class kim_up_caythan extends Thread implements GameAction {
    public static int state;
    public static boolean stopped;
    public static String[] labels;

    static {
        Static.regClass(114);
        cinitclone();
    }

    public static String getStatus() {
        return "Cây Thần: " + labels[state];
    }

    @Override
    public final void perform() {
        state++;
        if (state >= labels.length) {
            state = 0;
        }

        Game.menu.cursor = 3;
        if (state == 1) {
            new kim_up_caythan().start();
        }
    }

    @Override
    public final void run() {
        // The exit conditions are read only between passes, so after a stop the thread can keep
        // sleeping for up to 500 seconds before it ends.
        while (state != 0 && state < labels.length && !stopped) {
            switch (state) {
                case 1: {
                    int limit = 8;

                    for (int i = 0; i < limit; ++i) {
                        kimle.getInstance().treeAction(i, 2);
                        kimle.getInstance().treeAction(i, 3);
                    }

                    try {
                        Thread.sleep(500000L);
                    } catch (Exception e) {}
                    break;
                }
            }
        }
    }

    public static void cinitclone() {
        state = 0;
        stopped = false;
        labels = new String[]{"OFF", "ON"};
    }

    public static void clears() {
        state = 0;
        stopped = false;
        labels = null;
    }
}
