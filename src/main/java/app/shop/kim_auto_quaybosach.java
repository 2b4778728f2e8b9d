/*
 * Runs a background loop that, while switched on, keeps driving the Monster singleton and the key
 * state. It buys tickets when the kim_auto_muave option asks for them and the matching count is
 * low, and it uses skill books once the player's item count reaches 61. perform steps the shared
 * static index and starts a new worker thread only when index lands on 1. Each worker rereads
 * index on every pass and returns once it is back to 0. The static block registers id 97 and fills
 * options, which getLabel and perform both read.
 */
package app.shop;

import java.util.Vector;

// Auto quay số bỏ sách (id 97)
public final class kim_auto_quaybosach extends Thread implements Action {
    /**
     * Shared between the menu action and every running worker: with the two labels from
     * cinitclone, 0 is OFF and 1 is ON.
     */
    public static int index;
    public static String[] options;

    /**
     * Needs options to be non-null, so cinitclone must have run since the last clears.
     */
    public static String getLabel() {
        return "Quay Số Bỏ Sách: " + options[index];
    }

    @Override
    public final void perform() {
        // With two options, 0 goes to 1 and starts a worker, while 1 goes to 2 and wraps to 0,
        // which makes the running worker return on its next pass.
        index++;
        if (index >= options.length) {
            index = 0;
        }
        GameState.menu.mode = 3;
        if (index == 1) {
            new kim_auto_quaybosach().start();
        }
    }

    @Override
    public final void run() {
        while (true) {
            // Stopping relies only on perform changing the static index; the thread has no other
            // exit.
            if (index == 0) {
                return;
            }
            if (index >= options.length) {
                return;
            }
            if (index == 1) {
                // Spinning happens only at 60 items or fewer. Example: at 60 items a spin runs,
                // and if the count is then 61, the check below fires in the same pass.
                if (GameState.gameScreen.player.getItemCount() <= 60) {
                    Monster.setActive(Monster.getInstance(), true);
                    GameState.keyPressed[5] = true;
                    GameState.keyHeld[5] = true;
                    Monster.getInstance().prepare();
                    Monster.getInstance().waiting = false;
                    Monster.getInstance().startX = Monster.findX(Monster.getInstance());
                    Monster.getInstance().startY = Monster.findY(Monster.getInstance());
                    sleep.pause(50L);
                    // Buying depends on kim_auto_muave.optionIndex: 1 checks itemCounts[76] and 2
                    // checks itemCounts[69], each only at 10 or less; any other value buys
                    // nothing.
                    if (kim_auto_muave.optionIndex == 1 && GameState.gameScreen.player.itemCounts[76] <= 10) {
                        buySpecialTickets();
                    }
                    if (kim_auto_muave.optionIndex == 2 && GameState.gameScreen.player.itemCounts[69] <= 10) {
                        buyNormalTickets();
                    }
                }
                if (GameState.gameScreen.player.getItemCount() >= 61) {
                    useSkillBooks();
                    // The 2000 ms pause after using books gives the bag time to change before the
                    // next count check.
                    sleep.pause(2000L);
                }
            }
            try {
                // The short sleep keeps the loop from spinning without a pause; an interrupt is
                // ignored and the loop goes on.
                Thread.sleep(2L);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Uses, one request each, every bag item whose template name contains the skill-book text.
     * Because matching is by substring, the second pattern already covers names that contain the
     * pet variant.
     */
    public final void useSkillBooks() {
        int i = 0;
        // The bag as it is now: each use brings a new, smaller one.
        Vector items = Character.items;
        // The size is taken from the same snapshot that is indexed, so the loop sees each slot of
        // the bag as it was at the start.
        int n = items.size();
        for (int j = 0; j < n; j++) {
            EquipSlot slot = (EquipSlot) items.elementAt(j);
            new Vector().addElement(new ItemEntry("", new ItemInfo(null, slot, i), slot));
            if (Assets.getTemplate(slot.templateId).name.indexOf("Sách kỹ năng pet") != -1
                    || Assets.getTemplate(slot.templateId).name.indexOf("Sách kỹ năng") != -1) {
                kimle.getInstance().useItem(slot.itemId);
            }
            i++;
        }
    }

    public final void buySpecialTickets() {
        // This and buyNormalTickets send the same request code and differ only in the last
        // argument, 5 or 3.
        kimle.getInstance().sendRequest(-24, (byte) 0, 5);
    }

    public final void buyNormalTickets() {
        kimle.getInstance().sendRequest(-24, (byte) 0, 3);
    }

    public static void cinitclone() {
        // Resets to OFF; also run once by the static block when the class loads.
        index = 0;
        options = new String[]{"OFF", "ON"};
    }

    public static void clears() {
        index = 0;
        // After this, getLabel, perform and the worker's length check all need cinitclone to run
        // again first.
        options = null;
    }

    static {
        Static.regClass(97);
        cinitclone();
    }
}
