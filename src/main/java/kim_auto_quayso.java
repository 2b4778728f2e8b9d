/**
 * A menu toggle like the book-spinning one, but with no level check. While index is 1, its own
 * thread keeps pressing key 5 on the Monster singleton every 50 ms or so. It buys special or
 * normal tickets when the kim_auto_muave option asks for them and that item count is at most 10.
 * perform wraps index between 0 and 1, and switching to 1 starts a new thread on run. The static
 * block registers the class under id 98 and sets OFF/ON options.
 */
public final class kim_auto_quayso
extends Thread
implements Action {
    public static volatile int index;
    public static String[] options;

    public static String getLabel() {
        return "Quay S\u1ed1: " + options[index];
    }

    @Override
    public final void perform() {
        // Same wrap as the book variant: 0 becomes 1, and 1 becomes 2, which wraps to 0.
        index = ++index >= options.length ? 0 : index;
        GameState.menu.state = 3;
        if (index == 1) {
            new Thread(this).start();
        }
    }

    @Override
    public final void run() {
        // The loop ends on the pass after index returns to 0.
        while (index != 0 && index < options.length) {
            switch (index) {
                case 1: {
                    if (index == 1) {
                        Monster.setActive(Monster.getInstance(), true);
                        GameState.keyPressed[5] = true;
                        GameState.keyHeld[5] = true;
                        Monster.getInstance().reset();
                        Monster.getInstance().busy = false;
                        Monster.getInstance().targetX = Monster.getX(Monster.getInstance());
                        Monster.getInstance().targetY = Monster.getY(Monster.getInstance());
                        // The 50 ms pause is the main delay per pass, and the 2 ms sleep below
                        // only adds to it.
                        sleep.pause(50L);
                        // Checks slot 76 for option 1 and slot 69 for option 2, and buys only at
                        // 10 or fewer.
                        if (kim_auto_muave.optionIndex == 1 && GameState.gameScreen.player.itemCounts[76] <= 10) {
                            this.buySpecialTickets();
                        }
                        if (kim_auto_muave.optionIndex == 2 && GameState.gameScreen.player.itemCounts[69] <= 10) {
                            this.buyNormalTickets();
                        }
                    }
                    try {
                        Thread.sleep(2L);
                    }
                    catch (Exception e) {}
                    break;
                }
            }
        }
    }

    public final void buySpecialTickets() {
        // Command -24 with byte 0. Value 5 is used here and value 3 in buyNormalTickets.
        kimle.getInstance().sendCommand(-24, (byte)0, 5);
    }

    public final void buyNormalTickets() {
        kimle.getInstance().sendCommand(-24, (byte)0, 3);
    }

    static {
        Static.regClass(98);
        cinitclone();
    }

    public static void cinitclone() {
        index = 0;
        // Index 0 is OFF and 1 is ON, and perform relies on options.length being 2 to wrap.
        options = new String[]{"OFF", "ON"};
    }

    /**
     * After this, cinitclone must run before getLabel or perform.
     */
    public static void clears() {
        index = 0;
        options = null;
    }
}
