package app.shop;

/**
 * Menu toggle for auto-buy; the same object runs the buy loop as its thread.
 */
public final class kim_muanlk extends Thread implements GameAction {
    public static int stage;
    public static boolean running;
    public static String[] stageNames;

    static {
        Static.regClass(106);
        cinitclone();
    }

    public static String currentLabel() {
        // stage must be a valid index; after clears() stageNames is null.
        return "Mua NLK: " + stageNames[stage];
    }

    @Override
    public final void perform() {
        // Cycles OFF→ON→OFF. With two names, stage 1 goes to 2 and wraps to 0.
        if (++stage >= stageNames.length) {
            stage = 0;
        }
        Game.menu.cursor = 3;
        // A new thread starts only when entering stage 1. Switching to OFF sets stage 0 and ends
        // the loop at its next check.
        if (stage == 1) {
            new kim_muanlk().start();
        }
    }

    @Override
    public final void run() {
        running = true;
        while (stage != 0 && stage < stageNames.length) {
            switch (stage) {
                case 1: {
                    // Every purchase checks the main state, gold above 1000, its option and
                    // running again, because each buy may spend gold or the state may change
                    // mid-pass.
                    if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option1 && running) {
                        // Item ids follow option order: 116..125 for options 1..10, then 127 and
                        // 128.
                        kimle.getInstance().buyItem(116);
                        sleep.pause(35L);
                    }
                    if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option2 && running) {
                        kimle.getInstance().buyItem(117);
                        sleep.pause(35L);
                    }
                    if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option3 && running) {
                        kimle.getInstance().buyItem(118);
                        sleep.pause(35L);
                    }
                    if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option4 && running) {
                        kimle.getInstance().buyItem(119);
                        sleep.pause(35L);
                    }
                    if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option5 && running) {
                        kimle.getInstance().buyItem(120);
                        sleep.pause(35L);
                    }
                    if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option6 && running) {
                        kimle.getInstance().buyItem(121);
                        sleep.pause(35L);
                    }
					if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option7 && running) {
                        kimle.getInstance().buyItem(122);
                        sleep.pause(35L);
                    }
					if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option8 && running) {
                        kimle.getInstance().buyItem(123);
                        sleep.pause(35L);
                    }
					if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option9 && running) {
                        kimle.getInstance().buyItem(124);
                        sleep.pause(35L);
                    }
					if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option10 && running) {
                        kimle.getInstance().buyItem(125);
                        sleep.pause(35L);
                    }
					if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option11 && running) {
                        kimle.getInstance().buyItem(127);
                        sleep.pause(35L);
                    }
					if (Game.currentState == Game.mainState && Game.currentState.player.gold > 1000 && kim_menu_muanlk4.option12 && running) {
                        kimle.getInstance().buyItem(128);
                        sleep.pause(35L);
                    }
					
                    // With all twelve options selected, one pass waits about 12×35 + 100 = 520 ms
                    // plus the time of the buy calls.
                    try {
                        Thread.sleep(100L);
                    }
                    catch (Exception exception) {
                    }
                }
            }
        }
    }
    public static void cinitclone()
    {
        stage = 0;
        // Besides clears(), only auto login sets running to false, while it logs in.
        running = true;
        stageNames = new String[]{"OFF", "ON"};
    }
    public static void clears()
    {
        stage = 0;
        running = false;
        stageNames = null;
    }
}
