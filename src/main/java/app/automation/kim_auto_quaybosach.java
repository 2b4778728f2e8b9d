/*
 * Runs a background loop that keeps triggering the player's spin action, and while the bag holds
 * more than 60 items it discards every item whose template name contains either of two book-name
 * substrings. The static index is the shared switch. perform advances it and starts a worker
 * thread when it reaches ON. The worker keeps looping until index goes back to OFF. Inside the
 * loop, ticket requests go out according to kim_auto_muave.optionIndex and two item counters.
 */
package app.automation;

import java.util.Vector;

public final class kim_auto_quaybosach extends Thread implements Action
{

    private static final int STATUS_OFF = 0;
    private static final int STATUS_ON  = 1;

    /**
     * Position in labels, where 0 is OFF and 1 is ON. getStatusText reads it for display, and the
     * worker loop reads it as its stop flag.
     */
    public static int index;

    public static String[] labels;

    static {
        // Registers the class, then cinitclone sets index to OFF and builds the two-entry label
        // array before any static member is used.
        Static.regClass(97);
        cinitclone();
    }

    public static String getStatusText()
    {
        // With index 1 this yields the prefix followed by "ON".
        return (new StringBuilder()).append("Quay Số Bỏ Sách: ").append(labels[index])
                                .toString();
    }

    @Override
    public final void perform()
    {
        // Wraps around labels. From 1 the increment gives 2, which equals the length, so index
        // returns to 0 (OFF).
        index++;
        if (index >= labels.length)
            index = 0;
        GameContext.menu.state = 3;
        // A thread starts only on the OFF to ON step. Turning OFF starts nothing, and the running
        // loop sees index 0 and ends.
        if (index == STATUS_ON)
            new Thread(this).start();
    }

    @Override
    public final void run()
    {
        // Index is re-read on every pass, so perform running on another thread stops this loop at
        // its next check.
        for (; index != STATUS_OFF && index < labels.length;)
            switch (index)
            {
            default:
                break;

            case STATUS_ON:
                // The 60/61 thresholds split cleanly on integers. A bag of 60 spins on this pass,
                // while a bag of 61 skips the spin and discards instead.
                if (GameContext.gameScreen.character.countBagItems() <= 60)
                {
                    Player.setActive(Player.getInstance(), true);
                    GameContext.keyPressed[5] = true;
                    GameContext.keyHeld[5] = true;
                    Player.getInstance().spin();
                    Player.getInstance().done = false;
                    Player.getInstance().firstResult = Player.computeFirstResult(Player.getInstance());
                    Player.getInstance().secondResult = Player.computeSecondResult(Player.getInstance());
                    sleep.pause(50L);
                    // Option 1 sends the value-5 request only when itemCounts[76] has fallen to 10
                    // or less. Option 2 sends the value-3 request when itemCounts[69] is 10 or
                    // less. Any other option sends neither.
                    if (kim_auto_muave.optionIndex == STATUS_ON
                        && GameContext.gameScreen.character.itemCounts[76] <= 10)
                        buySpecialTicket();
                    if (kim_auto_muave.optionIndex == 2
                        && GameContext.gameScreen.character.itemCounts[69] <= 10)
                        buyNormalTicket();
                }

                if (GameContext.gameScreen.character.countBagItems() >= 61)
                {
                    discardSkillBooks();
                    sleep.pause(2000L);
                }
                try
                {
                    // An interruption of this 2 ms sleep is ignored, and the loop simply
                    // continues.
                    Thread.sleep(2L);
                }
                catch(Exception exception) { }
                break;
            }
    }

    /**
     * Walks every bag slot by position and asks kimle to discard each item whose template name
     * contains either book-name substring. Matching uses case-sensitive indexOf, so a name with
     * different capitalization does not match.
     */
    public final void discardSkillBooks()
    {
        int i = 0;
        for (int j = ItemList.bagItems.size(); i < j; i++)
        {
            int k = i;
            InventoryItem inventoryitem = (InventoryItem)ItemList.bagItems.elementAt(i);
            Vector vector = new Vector();
            vector.addElement(new ItemEntry("",
                                            new ItemInfo(null,
                                                         inventoryitem,
                                                         k),
                                            inventoryitem));
            if (ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Sách kỹ năng pet") != -1
                || ItemDatabase.getTemplate((int) inventoryitem.templateId).name.indexOf("Sách kỹ năng") != -1)
                kimle.getInstance().discardItem(inventoryitem.itemId);
        }

    }

    public final void buySpecialTicket()
    {
        // Sends request -24 with byte 0 and value 5. buyNormalTicket differs only in sending the
        // value 3.
        kimle.getInstance().sendRequest(-24, (byte)0, 5);
    }

    public final void buyNormalTicket()
    {
        kimle.getInstance().sendRequest(-24, (byte)0, 3);
    }

    public static void cinitclone()
    {
        index = 0;
        labels = (new String[] {
            "OFF", "ON"
        });
    }

    /**
     * Leaves labels null, so cinitclone must run again before getStatusText, perform or run reads
     * labels.
     */
    public static void clears()
    {
        index = 0;
        labels = null;
    }
}
