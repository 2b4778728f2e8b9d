/*
 * A two-state toggle that, when on, runs a thread sending party invitations every five seconds to
 * up to four named characters. perform steps index and starts a thread whenever index becomes
 * nonzero; the loop runs while index is 1. On each pass, if the game screen is current and the
 * player's level is above 10, it searches the screen's characters for names that match the four
 * account texts in kim_ds_party once lower-cased. For the first match of each name, it sends a
 * select request and an invitation, with 200 ms between names.
 */
package app.automation;

public final class kim_party extends Thread implements Action {
    public static int index;

    public static boolean autoPartyOn;

    public static String[] labels;

    static {
        Static.regClass(107);
        cinitclone();
    }

    public static String label() {
        return "Auto PT: " + labels[kim_party.index];
    }

    @Override
    public final void perform() {
        // The two labels make index alternate between 0 and 1, so a thread is started on every
        // switch to on.
        ++kim_party.index;
        if (kim_party.index >= labels.length) {
            kim_party.index = 0;
        }
        if (kim_party.index > 0) {
            new Thread(this).start();
        }
        GameState.menu.selectedIndex = 1;
    }

    @Override
    public final void run() {
        // Nothing shown here sets autoPartyOn to false except clears, so while the thread runs the
        // invite block depends only on the screen and the player's level.
        kim_party.autoPartyOn = true;
        while (kim_party.index != 0 && kim_party.index < labels.length) {
            switch (kim_party.index) {
            case 1: {
                // The updated flag on partyInfo is consumed here and sets autoPartyOn again.
                if (GameState.currentScreen == GameState.gameScreen
                        && GameState.partyInfo.updated) {
                    GameState.partyInfo.updated = false;
                    kim_party.autoPartyOn = true;
                }
                if (GameState.currentScreen == GameState.gameScreen
                        && GameState.currentScreen.player.level > 10
                        && kim_party.autoPartyOn) {
                    // The four lookups always run in this fixed order. A pass with the invite
                    // block entered takes at least 3 × 200 ms plus the 5000 ms sleep.
                    this.selectFirstTarget(GameState.currentScreen);
                    sleep.pause(200L);
                    this.selectSecondTarget(GameState.currentScreen);
                    sleep.pause(200L);
                    this.selectThirdTarget(GameState.currentScreen);
                    sleep.pause(200L);
                    this.selectFourthTarget(GameState.currentScreen);
                }
                try {
                    Thread.sleep(5000L);
                } catch (Exception ex) {
                }
            }
            }
        }
    }

    public void selectFirstTarget(final GameCanvas screen) {
        // The scan follows the order of screen.chars and acts only on the first match before
        // returning; if nothing matches, no request is sent. focus is set on the screen passed in,
        // while the requests go through GameState.currentScreen; run passes currentScreen, so in
        // that call both refer to the same object.
        for (int i = 0; i < screen.chars.size(); ++i) {
            final PartyMember member = (PartyMember) screen.chars
                    .elementAt(i);
            if (isFirstTarget(member.getName())) {
                screen.focus = member;
                // selectChar receives the player's own id cast to int, and the invitation then
                // carries the focused character's id with a second argument of 0.
                GameState.currentScreen.service
                        .selectChar((int) GameState.currentScreen.player.id);
                // The static targetId records the character being invited before the invitation
                // goes out.
                GameCanvas.targetId = GameState.currentScreen.focus.id;
                GameState.currentScreen.service
                        .inviteParty(GameState.currentScreen.focus.id, 0);
                return;
            }
        }
    }

    public void selectSecondTarget(final GameCanvas screen) {
        // This works the same way as selectFirstTarget but matches against account2Text.
        for (int i = 0; i < screen.chars.size(); ++i) {
            final PartyMember member = (PartyMember) screen.chars
                    .elementAt(i);
            if (isSecondTarget(member.getName())) {
                screen.focus = member;
                GameState.currentScreen.service
                        .selectChar((int) GameState.currentScreen.player.id);
                GameCanvas.targetId = GameState.currentScreen.focus.id;
                GameState.currentScreen.service
                        .inviteParty(GameState.currentScreen.focus.id, 0);
                return;
            }
        }
    }

    public void selectThirdTarget(final GameCanvas screen) {
        // This works the same way as selectFirstTarget but matches against account3Text.
        for (int i = 0; i < screen.chars.size(); ++i) {
            final PartyMember member = (PartyMember) screen.chars
                    .elementAt(i);
            if (isThirdTarget(member.getName())) {
                screen.focus = member;
                GameState.currentScreen.service
                        .selectChar((int) GameState.currentScreen.player.id);
                GameCanvas.targetId = GameState.currentScreen.focus.id;
                GameState.currentScreen.service
                        .inviteParty(GameState.currentScreen.focus.id, 0);
                return;
            }
        }
    }

    public void selectFourthTarget(final GameCanvas screen) {
        // This works the same way as selectFirstTarget but matches against account4Text.
        for (int i = 0; i < screen.chars.size(); ++i) {
            final PartyMember member = (PartyMember) screen.chars
                    .elementAt(i);
            if (isFourthTarget(member.getName())) {
                screen.focus = member;
                GameState.currentScreen.service
                        .selectChar((int) GameState.currentScreen.player.id);
                GameCanvas.targetId = GameState.currentScreen.focus.id;
                GameState.currentScreen.service
                        .inviteParty(GameState.currentScreen.focus.id, 0);
                return;
            }
        }
    }

    public static boolean isFirstTarget(final String accountName) {
        // Only the character name is lower-cased, so a stored account text matches only if it is
        // already all lower case. For example, "Abc" matches "abc" but not "ABC". A null account
        // text never matches.
        return accountName.toLowerCase().equals(kim_ds_party.account1Text);
    }

    public static boolean isSecondTarget(final String accountName) {
        return accountName.toLowerCase().equals(kim_ds_party.account2Text);
    }

    public static boolean isThirdTarget(final String accountName) {
        return accountName.toLowerCase().equals(kim_ds_party.account3Text);
    }

    public static boolean isFourthTarget(final String accountName) {
        return accountName.toLowerCase().equals(kim_ds_party.account4Text);
    }

    /**
     * autoPartyOn starts true, so the first pass can invite without waiting for a partyInfo
     * update.
     */
    public static void cinitclone() {
        kim_party.index = 0;
        kim_party.autoPartyOn = true;
        kim_party.labels = new String[] { "OFF", "ON" };
    }

    public static void clears() {
        kim_party.index = 0;
        kim_party.autoPartyOn = false;
        kim_party.labels = null;
    }
}
