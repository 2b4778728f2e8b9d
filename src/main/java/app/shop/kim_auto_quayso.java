/*
 * Runs a toggleable background loop like the skill-book variant but with no item-count gate. While
 * index is 1, each pass drives the Monster singleton and key state, then buys tickets per
 * kim_auto_muave.optionIndex when the matching count is 10 or less. perform steps the shared
 * static index, starts a worker when it reaches 1, and the worker returns once it reads 0.
 */
package app.shop;

// Auto quay số (id 98)
public final class kim_auto_quayso extends Thread implements Action {
    public static int index;
    public static String[] options;

    public static String getLabel() {
        return "Quay Số: " + options[index];
    }

    @Override
    public final void perform() {
        // With two options, ON wraps back to 0 on the next call, and the worker sees that on its
        // next pass.
        index++;
        if (index >= options.length) {
            index = 0;
        }
        GameState.menu.mode = 3;
        if (index == 1) {
            new kim_auto_quayso().start();
        }
    }

    @Override
    public final void run() {
        while (true) {
            if (index == 0) {
                return;
            }
            if (index >= options.length) {
                return;
            }
            // Both checks test the same static value, so the body runs on every pass while ON.
            if (index == 1) {
                if (index == 1) {
                    Monster.setActive(Monster.getInstance(), true);
                    GameState.keyPressed[5] = true;
                    GameState.keyHeld[5] = true;
                    Monster.getInstance().prepare();
                    Monster.getInstance().waiting = false;
                    Monster.getInstance().startX = Monster.findX(Monster.getInstance());
                    Monster.getInstance().startY = Monster.findY(Monster.getInstance());
                    sleep.pause(50L);
                    // Option 1 checks itemCounts[76] and option 2 checks itemCounts[69]; other
                    // option values never buy.
                    if (kim_auto_muave.optionIndex == 1 && GameState.gameScreen.player.itemCounts[76] <= 10) {
                        buySpecialTickets();
                    }
                    if (kim_auto_muave.optionIndex == 2 && GameState.gameScreen.player.itemCounts[69] <= 10) {
                        buyNormalTickets();
                    }
                }
            }
            try {
                // The 2 ms sleep paces the loop; interrupts are swallowed.
                Thread.sleep(2L);
            } catch (Exception ex) {
            }
        }
    }

    public final void buySpecialTickets() {
        // The two buy methods differ only in the last argument, 5 or 3.
        kimle.getInstance().sendRequest(-24, (byte) 0, 5);
    }

    public final void buyNormalTickets() {
        kimle.getInstance().sendRequest(-24, (byte) 0, 3);
    }

    public static void cinitclone() {
        index = 0;
        // Starts OFF; the static block calls this after registering id 98.
        options = new String[]{"OFF", "ON"};
    }

    public static void clears() {
        index = 0;
        // Leaves options null, so cinitclone must run again before the menu uses this class.
        options = null;
    }

    static {
        Static.regClass(98);
        cinitclone();
    }
}
