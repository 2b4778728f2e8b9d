/*
 * Two-state toggle. Switching it on starts a worker thread that checks every two seconds and may
 * use an item and a skill. It acts only while kim_setup's mode index is 0, kim_up_auto.enabled is
 * true and the player's status text is empty. Setting the level back to 0 ends the loop.
 */
package app.shop;

public final class kim_up_anthex2 extends Thread implements Action
{
	/**
	 * Volatile so the worker thread sees changes made by perform() on the menu side.
	 */
	public static volatile int level;

	public static String[] levelNames;

	static
	{
		Static.regClass(111);
		cinitclone();
	}

	public static String levelLabel()
	{
		return "Tự Cắn X2: " + levelNames[level];
	}

	@Override
	public final void perform()
	{
		level++;

		if (level >= levelNames.length)
		{
			level = 0;
		}

		GameState.menu.cursor = 3;

		if (level == 1)
		{
			// A thread starts only on the change to 1; with two names, the next press returns the
			// level to 0, which stops the loop.
			new kim_up_anthex2().start();
		}
	}

	@Override
	public final void run()
	{
		while (level != 0 && level < levelNames.length)
		{
			switch (level)
			{
				case 1:
				{
					if(kim_setup.currentIndex == 0)
					{
						// When lk is above 25, item 126 is used, then skill 35 after 500 ms. When
						// lk is below 25, only the skill is used. When lk is exactly 25, nothing
						// is used.
						if (GameState.currentScreen.player.lk > 25 && kim_up_auto.enabled && GameState.currentScreen.player.getStatusText().equals(""))
						{
							kimle.getInstance().useItem(126);
							sleep.pause(500L);
							kimle.getInstance().useSkill(35);
						}
					}
					if(kim_setup.currentIndex == 0)
					{
						if (GameState.currentScreen.player.lk < 25 && kim_up_auto.enabled && GameState.currentScreen.player.getStatusText().equals(""))
						{
							kimle.getInstance().useSkill(35);
						}
					}
					
					try
					{
						// Because of this 2 s wait, the loop may run for up to about two seconds
						// after the level drops to 0.
						Thread.sleep(2000L);
					}
					catch (Exception e)
					{
					}

					break;
				}
			}
		}
	}

	public static void cinitclone()
	{
		level = 0;
		levelNames = new String[]
		{
			"OFF",
			"ON"
		};
	}

	public static void clears()
	{
		level = 0;
		levelNames = null;
	}
}
