package app.shop;

/**
 * Auto-party: on each pass it invites characters whose names match
 * kim_ds_party.account1..account4.
 */
public final class kim_party
extends Thread
implements GameAction {
    public static int mode;
    public static boolean enabled;
    public static String[] modeNames;

    static {
        Static.regClass(107);
        cinitclone();
    }

    public static String currentLabel() {
        return "Auto PT: " + modeNames[mode];
    }

    @Override
    public final void perform() {
        // Cycles OFF→ON→OFF, wrapping to 0 at modeNames.length.
        mode++;
        if (mode >= modeNames.length) {
            mode = 0;
        }
        // Each switch to ON starts a new thread. Switching to OFF ends the loop at its next check.
        if (mode > 0) {
            new kim_party().start();
        }
		Game.menu.cursor = 1;
    }

    @Override
    public final void run() {
        enabled = true;
        while (mode != 0 && mode < modeNames.length) {
            switch (mode) {
                case 1: {
                    // A party change re-enables invites; auto login and clears() set
                    // enabled to false.
                    if (Game.currentState == Game.mainState && Game.party.changed) {
						Game.party.changed = false;
                        enabled = true;
                    }
                    // Invites are sent only above level 10. Each pass takes about 3×200 ms of
                    // spacing plus the 5 s wait.
                    if (Game.currentState == Game.mainState && Game.currentState.player.level > 10 && enabled) {
                        this.findFirstMember(Game.currentState);
                        sleep.pause(200L);
                        this.findSecondMember(Game.currentState);
                        sleep.pause(200L);
						this.findThirdMember(Game.currentState);
                        sleep.pause(200L);
						this.findFourthMember(Game.currentState);
                    }
                    try {
                        Thread.sleep(5000L);
                    }
                    catch (Exception exception) {
                    }
                }
            }
        }
    }
    /**
     * Scans visible characters, and the first name match becomes the target. createParty is sent
     * before each invite. With no match nothing is sent and the target is unchanged.
     */
    public void findFirstMember(GameState gameState) {
        int n = 0;
        while (n < gameState.characters.size()) {
            GameCharacter character = (GameCharacter)gameState.characters.elementAt(n);
            String string = character.getName();
            if (!kim_party.matchesFirst(string)) {
                ++n;
                continue;
            }
            gameState.target = character;
            kimle.getInstance().createParty(Game.currentState.player.id);
            GameState.selectedId = Game.currentState.target.id;
            kimle.getInstance().inviteParty(Game.currentState.target.id, 0);
            return;
        }
    }
    public void findSecondMember(GameState gameState) {
        int n = 0;
        while (n < gameState.characters.size()) {
            GameCharacter character = (GameCharacter)gameState.characters.elementAt(n);
            String string = character.getName();
            if (!kim_party.matchesSecond(string)) {
                ++n;
                continue;
            }
            gameState.target = character;
            kimle.getInstance().createParty(Game.currentState.player.id);
            GameState.selectedId = Game.currentState.target.id;
            kimle.getInstance().inviteParty(Game.currentState.target.id, 0);
            return;
        }
    }
    public void findThirdMember(GameState gameState) {
        int n = 0;
        while (n < gameState.characters.size()) {
            GameCharacter character = (GameCharacter)gameState.characters.elementAt(n);
            String string = character.getName();
            if (!kim_party.matchesThird(string)) {
                ++n;
                continue;
            }
            gameState.target = character;
            kimle.getInstance().createParty(Game.currentState.player.id);
            GameState.selectedId = Game.currentState.target.id;
            kimle.getInstance().inviteParty(Game.currentState.target.id, 0);
            return;
        }
    }
    public void findFourthMember(GameState gameState) {
        int n = 0;
        while (n < gameState.characters.size()) {
            GameCharacter character = (GameCharacter)gameState.characters.elementAt(n);
            String string = character.getName();
            if (!kim_party.matchesFourth(string)) {
                ++n;
                continue;
            }
            gameState.target = character;
            kimle.getInstance().createParty(Game.currentState.player.id);
            GameState.selectedId = Game.currentState.target.id;
            kimle.getInstance().inviteParty(Game.currentState.target.id, 0);
            return;
        }
    }

    /**
     * Only the candidate name is lowercased, so account1 must already be lowercase to match. A
     * null account never matches.
     */
    public static boolean matchesFirst(String string) {
        return string.toLowerCase().equals(kim_ds_party.account1);
    }
    public static boolean matchesSecond(String string) {
        return string.toLowerCase().equals(kim_ds_party.account2);
    }
    public static boolean matchesThird(String string) {
        return string.toLowerCase().equals(kim_ds_party.account3);
    }
    public static boolean matchesFourth(String string) {
        return string.toLowerCase().equals(kim_ds_party.account4);
    }
    public static void cinitclone()
    {
        mode = 0;
        enabled = true;
        modeNames = new String[]{"OFF", "ON"};
    }
    public static void clears()
    {
        mode = 0;
        enabled = false;
        modeNames = null;
    }
}
