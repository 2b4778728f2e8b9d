/*
 * Uses potions automatically while toggled on. Every 150 ms, run compares HP and MP with the Board
 * percentage thresholds and uses item 94 for HP or item 96 for MP when either is under its limit.
 * kim_up_auto starts it by setting state to 1 itself.
 */
package app.shop;

public final class kim_up_bomhp extends Thread implements GameAction {
    public static int state;
    public static boolean enabled;
    public static String[] labels;

    static {
        Static.regClass(113);
        cinitclone();
    }

    public static String getStatus() {
        return ": " + labels[state];
    }

    @Override
    public final void perform() {
        state++;
        if (state >= labels.length) {
            state = 0;
        }
        Game.menu.cursor = 3;
        if (state == 1) {
            new kim_up_bomhp().start();
        }
    }

    @Override
    public final void run() {
        enabled = true;
        while (state != 0 && state < labels.length) {
            switch (state) {
                case 1: {
                    // Integer maths with multiplication first: maxHp 1000 and hpPercent 30 give a
                    // limit of 300, so HP 299 uses a potion and HP 300 does not.
                    if (enabled && Game.scene.player.hp < Game.scene.player.maxHp * Board.hpPercent / 100) {
                        kimle.getInstance().usePotion(94);
                    }
                    if (enabled && Game.scene.player.mp < Game.scene.player.maxMp * Board.mpPercent / 100) {
                        kimle.getInstance().usePotion(96);
                    }
                    try {
                        Thread.sleep(150L);
                    } catch (Exception e) {}
                    break;
                }
            }
        }
    }

    public static void cinitclone() {
        state = 0;
        enabled = true;
        labels = new String[]{"OFF", "ON"};
    }

    public static void clears() {
        state = 0;
        enabled = false;
        labels = null;
    }
}
