package app.shop;

/**
 * Auto UP's skill helper: while state is 1 it spends the free skill points on the first learned
 * skill, one request every 2 s.
 */
public final class kim_up_skill extends Thread {
    public static int state;

    static {
        Static.regClass(160);
        cinitclone();
    }

    @Override
    public final void run() {
        // Setting state to 0 ends the loop after at most one more 2 s pause.
        while (state != 0) {
            // skillPoints is read again on each pass; at most one request is sent per pass.
            for (int i = 0; GameState.player.skillPoints > 0 && i < Character.skillLevels.length; ++i) {
                if (Character.skillLevels[i] > 0) {
                    kimle.getInstance().upgradeSkill(i);
                    break;
                }
            }
            sleep.pause(2000L);
        }
    }

    public static void cinitclone() {
        state = 0;
    }

    public static void clears() {
        state = 0;
    }
}
