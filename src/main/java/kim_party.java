/**
 * Two-state menu toggle that, while on, runs a loop on its own thread which tries every 5 seconds
 * to invite up to four named characters into the player's party. perform advances index through
 * stateLabels and starts a thread whenever the new index is not 0; run exits once index is back at
 * 0. On each pass, if the game screen is current and the player is above level 10, the four invite
 * methods run in order with pauses between them. Each one scans the visible characters for the
 * name held in the matching kim_ds_party account field.
 */
public final class kim_party extends Thread implements Action
{
	public static volatile int index;
	public static String[] stateLabels;
	public static boolean running;

	public static String getLabel()
	{
		// For example "Auto PT: OFF" when index is 0.
		return "Auto PT: " + stateLabels[index];
    }
	@Override
	public final void perform()
	{
		index += 1;
		if (index >= stateLabels.length)
		{
			index = 0;
		}
		// With two labels this starts a thread only on the step to ON.
		if (index > 0) {
			new Thread(this).start();
		}
		GameMain.menu.selectedIndex = 1;
    }
	@Override
	public final void run() {
		running = true;
		for (;;) {
			if ((kim_party.index == 0) || (kim_party.index >= kim_party.stateLabels.length)) {
				return;
			}
			switch (kim_party.index) {
				case 1:
					if (GameMain.currentScreen == GameMain.gameScreen) {
						// Consumes the party update flag and sets running back to true.
						if (GameMain.partyInfo.updated) {
							GameMain.partyInfo.updated = false;
							running = true;
						}
					}

					// running is set false only by clears(), so on the game screen the level check
					// is what normally decides whether invites go out.
					if (GameMain.currentScreen == GameMain.gameScreen){
						if (
								(GameMain.currentScreen.player.level>10) && (running == true)
						) {
							inviteFirstMember(GameMain.currentScreen);
							sleep.pause(200);

							inviteSecondMember(GameMain.currentScreen);
							sleep.pause(200);

							inviteThirdMember(GameMain.currentScreen);
							sleep.pause(200);

							inviteFourthMember(GameMain.currentScreen);
						}
					}
					try {
						// The 5-second wait also applies when another screen is current.
						Thread.sleep(5000);
					}
					catch (Exception exception) {
					}
					break;
			}
		}
    }

	/**
	 * Linear scan that stops at the first character whose lowercased name equals account1; if none
	 * matches, nothing is sent. The match becomes canvas's focus, and the calls below read it back
	 * through GameMain.currentScreen, which is the same object when this is called from run.
	 */
	public void inviteFirstMember(GameScreen canvas ) {
		int i = 0;
		while (i < canvas.characters.size())
		{
			GameCharacter named = (GameCharacter)canvas.characters.elementAt(i);
			if (!matchesFirstKey(named.getName()))
			{
				i++;
				continue;
			}
			canvas.focusedCharacter = named;
			// createParty is sent with the player's charId cast to int, and the invite then goes
			// to the focused character's charId with 0.
			GameMain.currentScreen.service.createParty((int)GameMain.currentScreen.player.charId);
			GameScreen.targetCharId = GameMain.currentScreen.focusedCharacter.charId;
			GameMain.currentScreen.service.inviteToParty(GameMain.currentScreen.focusedCharacter.charId, 0);
			break;
		}
	}
	public void inviteSecondMember(GameScreen canvas ) {
		int i = 0;
		while (i < canvas.characters.size())
		{
			GameCharacter named = (GameCharacter)canvas.characters.elementAt(i);
			if (!matchesSecondKey(named.getName()))
			{
				i++;
				continue;
			}
			canvas.focusedCharacter = named;
			GameMain.currentScreen.service.createParty((int)GameMain.currentScreen.player.charId);
			GameScreen.targetCharId = GameMain.currentScreen.focusedCharacter.charId;
			GameMain.currentScreen.service.inviteToParty(GameMain.currentScreen.focusedCharacter.charId, 0);
			break;
		}
	}
	public void inviteThirdMember(GameScreen canvas) {
		int i = 0;
		while (i < canvas.characters.size())
		{
			GameCharacter named = (GameCharacter)canvas.characters.elementAt(i);
			if (!matchesThirdKey(named.getName()))
			{
				i++;
				continue;
			}
			canvas.focusedCharacter = named;
			GameMain.currentScreen.service.createParty((int)GameMain.currentScreen.player.charId);
			GameScreen.targetCharId = GameMain.currentScreen.focusedCharacter.charId;
			GameMain.currentScreen.service.inviteToParty(GameMain.currentScreen.focusedCharacter.charId, 0);
			break;
		}
	}
	public void inviteFourthMember(GameScreen canvas) {
		int i = 0;
		while (i < canvas.characters.size())
		{
			GameCharacter named = (GameCharacter)canvas.characters.elementAt(i);
			if (!matchesFourthKey(named.getName()))
			{
				i++;
				continue;
			}
			canvas.focusedCharacter = named;
			GameMain.currentScreen.service.createParty((int)GameMain.currentScreen.player.charId);
			GameScreen.targetCharId = GameMain.currentScreen.focusedCharacter.charId;
			GameMain.currentScreen.service.inviteToParty(GameMain.currentScreen.focusedCharacter.charId, 0);
			break;
		}
	}

	/**
	 * Only the character name is lowercased, so account1 must be stored in lower case to match:
	 * "Abc" matches "abc" but never "ABC". A null name throws NullPointerException.
	 */
	public static boolean matchesFirstKey(String nameparty) {
		return nameparty.toLowerCase().equals(kim_ds_party.account1);
	}
	public static boolean matchesSecondKey(String nameparty) {
		return nameparty.toLowerCase().equals(kim_ds_party.account2);
	}
	public static boolean matchesThirdKey(String nameparty) {
		return nameparty.toLowerCase().equals(kim_ds_party.account3);
	}
	public static boolean matchesFourthKey(String nameparty) {
		return nameparty.toLowerCase().equals(kim_ds_party.account4);
	}
	static {
		Static.regClass(107);
		cinitclone();
	}
	public static void cinitclone() {
		index = 0;
		running = true;
		stateLabels = new String[] { "OFF", "ON" };
	}
	public static void clears()
	{
		index = 0;
		running = false;

		stateLabels =null ;
	}
}
