/*
 * Two-state toggle whose perform() steps toggleIndex through toggleNames and wraps back to 0.
 */
package app.shop;

public class kim_tatmap implements Action
{
	public static int toggleIndex;

	public static String[] toggleNames;

	static
	{
		Static.regClass(109);
		cinitclone();
	}

	@Override
	public final void perform()
	{
		toggleIndex++;

		if (toggleIndex >= toggleNames.length)
		{
			toggleIndex = 0;
		}
	}

	public static void cinitclone()
	{
		// Starts on index 1, the second name, while clears() resets the index to 0.
		toggleIndex = 1;
		toggleNames = new String[]
		{
			"Bật",
			"Tắt"
		};
	}

	public static void clears()
	{
		toggleIndex = 0;
		toggleNames = null;
	}
}
