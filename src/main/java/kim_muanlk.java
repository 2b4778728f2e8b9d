/**
 * Two-state menu toggle that runs an auto-buy loop on its own thread while switched on. perform
 * steps index through stateLabels and starts a thread on this object when index becomes 1; run
 * keeps looping until index returns to 0. On each pass, while the game screen is current, it
 * checks the twelve kim_menu_muanlk4 flags in order and calls kimle's buyItem with a fixed id for
 * each flag that is set, as long as gold stays above 1000. It then waits 100 ms before the next
 * pass.
 */
public final class kim_muanlk extends Thread implements Action
{
	/**
	 * Shared between the menu thread that changes it and the buying thread that polls it; volatile
	 * so the loop sees the switch to OFF.
	 */
	public static volatile int index;
	public static String[] stateLabels;
	public static boolean running;

	public static String getLabel()
	{
		// For example "Mua NLK: ON" when index is 1.
		return "Mua NLK: " + stateLabels[index];
	}

	@Override
	public final void perform()
	{
		index += 1;
		// Wraps at the end of stateLabels, so with {"OFF","ON"} repeated calls go 0, 1, 0.
		if (index >= stateLabels.length)
		{
			index = 0;
		}
		GameMain.menu.selectedIndex = 3;
		// Only the step into state 1 starts a thread; turning off starts none, and the running
		// loop ends itself at its next check.
		if (kim_muanlk.index == 1) {
			new Thread(this).start();
		}
	}
	@Override
	public final void run() {
		running = true;
		for (;;) {
			// Checked once per pass, so turning off takes effect only after the current pass has
			// finished its purchases and pause.
			if ((kim_muanlk.index == 0) || (kim_muanlk.index >= kim_muanlk.stateLabels.length)) {
				return;
			}
			switch (kim_muanlk.index)
			{
			case 1:
				if (GameMain.currentScreen == GameMain.gameScreen)
				{
					// Gold is re-read before every purchase, so buying stops part way through a
					// pass once gold is 1000 or less. For example, with flags 1 and 3 set and
					// enough gold, each pass calls buyItem(116) and then buyItem(118).
					if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag1) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(116);
						sleep.pause(35);

					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag2) &&
									(kim_muanlk.running == true)
					){
						kimle.getInstance().buyItem(117);
						sleep.pause(35);

					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag3) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(118);
						sleep.pause(35);

					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag4) &&
									(kim_muanlk.running == true)
					){
						kimle.getInstance().buyItem(119);
						sleep.pause(35);

					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag5) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(120);
						sleep.pause(35);

					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag6) &&
									(kim_muanlk.running == true)
					){
						kimle.getInstance().buyItem(121);
						sleep.pause(35);

					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag7) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(122);
						sleep.pause(35);
					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag8) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(123);
						sleep.pause(35);
					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag9) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(124);
						sleep.pause(35);
					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag10) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(125);
						sleep.pause(35);
					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag11) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(127);
						sleep.pause(35);
					}if (
							(GameMain.currentScreen.player.gold >1000) &&
									(kim_menu_muanlk4.optionFlag12) &&
									(kim_muanlk.running == true)
					) {
						kimle.getInstance().buyItem(128);
						sleep.pause(35);
					}
				}
				try
				{
					// The wait also runs when another screen is current, so the loop polls every
					// 100 ms.
					Thread.sleep(100L);
				}
				catch (Exception exception)
				{
				}

				break;
			}
		}
	}
	static {
		Static.regClass(106);
		cinitclone();
	}
	public static void cinitclone() {
		index = 0;
		// running starts true and is set false only by clears().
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
