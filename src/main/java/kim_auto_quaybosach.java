/*
 * A menu toggle that runs a background loop while switched on. Up to level 60, each pass presses
 * key 5 on the Monster singleton and may top up tickets. From level 61 up, each pass uses every
 * inventory item whose template name contains either skill-book fragment. perform cycles the
 * shared volatile index through options, and reaching 1 starts a new thread on this object's run.
 * The loop ends once a later perform sets index back to 0. The static block registers the class
 * and fills options, which getLabel and perform both index into.
 */
import java.util.Vector;

public final class kim_auto_quaybosach
extends Thread
implements Action {
    /**
     * Volatile so the worker loop sees a change made by perform on another thread. 0 means OFF and
     * 1 means ON, matching the order of options.
     */
    public static volatile int index;
    public static String[] options;

    public static String getLabel() {
        return "Quay S\u1ed1 B\u1ecf S\u00e1ch: " + options[index];
    }

    @Override
    public final void perform() {
        // Pre-increment and wrap: from 0, ++index gives 1, and 1 >= 2 is false, so index stays 1;
        // from 1 it becomes 2, 2 >= 2, so it wraps to 0.
        index = ++index >= options.length ? 0 : index;
        GameState.menu.state = 3;
        if (index == 1) {
            // this is only passed as the Runnable to a fresh Thread, so each switch to ON runs run
            // on a new thread and this object is never started itself.
            new Thread(this).start();
        }
    }

    @Override
    public final void run() {
        // Rechecked on every pass, so switching OFF takes effect at the end of the current pass.
        while (index != 0 && index < options.length) {
            switch (index) {
                case 1: {
                    // Levels up to 60 take the spinning path and levels from 61 up use books via
                    // useSkillBooks(). The ranges don't overlap: each pass runs exactly one.
                    if (GameState.gameScreen.player.getLevel() <= 60) {
                        Monster.setActive(Monster.getInstance(), true);
                        GameState.keyPressed[5] = true;
                        GameState.keyHeld[5] = true;
                        Monster.getInstance().reset();
                        Monster.getInstance().busy = false;
                        // The target is set to the Monster's own current coordinates, taken right
                        // after reset.
                        Monster.getInstance().targetX = Monster.getX(Monster.getInstance());
                        Monster.getInstance().targetY = Monster.getY(Monster.getInstance());
                        // About 50 ms between presses, plus the 2 ms sleep below.
                        sleep.pause(50L);
                        // Tickets are bought only when the kim_auto_muave option selects a kind
                        // and its count in itemCounts is 10 or fewer: option 1 checks slot 76, and
                        // option 2 checks slot 69.
                        if (kim_auto_muave.optionIndex == 1 && GameState.gameScreen.player.itemCounts[76] <= 10) {
                            this.buySpecialTickets();
                        }
                        if (kim_auto_muave.optionIndex == 2 && GameState.gameScreen.player.itemCounts[69] <= 10) {
                            this.buyNormalTickets();
                        }
                    }
                    if (GameState.gameScreen.player.getLevel() >= 61) {
                        this.useSkillBooks();
                        // At level 61 and up, each pass through all books is followed by a 2 s
                        // wait.
                        sleep.pause(2000L);
                    }
                    try {
                        // Any exception from the short sleep, including interruption, is ignored
                        // and the loop goes on.
                        Thread.sleep(2L);
                    }
                    catch (Exception e) {}
                    break;
                }
            }
        }
    }

    public final void useSkillBooks() {
        // The size is read once, so the loop walks the items present when it starts.
        int count = Inventory.items.size();
        for (int i = 0; i < count; ++i) {
            EquipSlot equipSlot = (EquipSlot)Inventory.items.elementAt(i);
            Vector vector = new Vector();
            ItemEntry itemEntry = new ItemEntry("", new ItemInfo(null, equipSlot, i), equipSlot);
            vector.addElement(itemEntry);
            boolean matchesPet = Assets.getTemplate((int)equipSlot.templateId).name.indexOf("S\u00e1ch k\u1ef9 n\u0103ng pet") != -1;
            // An item is skipped unless its template name contains one of the two fragments, and
            // indexOf is case-sensitive.
            if (!matchesPet && Assets.getTemplate((int)equipSlot.templateId).name.indexOf("S\u00e1ch k\u1ef9 n\u0103ng") == -1) continue;
            // Items are used by itemId, not by their position in the inventory.
            kimle.getInstance().useItem(equipSlot.itemId);
        }
    }

    public final void buySpecialTickets() {
        // Sends command -24 with byte 0 and value 5. buyNormalTickets sends the same command with
        // value 3.
        kimle.getInstance().sendCommand(-24, (byte)0, 5);
    }

    public final void buyNormalTickets() {
        kimle.getInstance().sendCommand(-24, (byte)0, 3);
    }

    static {
        // Registers under id 97 before cinitclone sets the initial state.
        Static.regClass(97);
        cinitclone();
    }

    public static void cinitclone() {
        // Resets to OFF and rebuilds the two-entry options array, so index 0 and 1 are the only
        // valid values.
        index = 0;
        options = new String[]{"OFF", "ON"};
    }

    /**
     * Leaves options null, so cinitclone must run again before getLabel or perform, which index
     * into it.
     */
    public static void clears() {
        index = 0;
        options = null;
    }
}
