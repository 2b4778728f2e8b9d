/*
 * Keeps a cyclic mode selection over three named modes. perform() advances the mode, saves it to a
 * record store and rebuilds the menu to show it. save() writes the index as decimal text in record
 * 1, and load() reads it back, falling back to 0. The static block registers the class and fills
 * in the defaults, and clears() drops them.
 */
package app.shop;

import javax.microedition.rms.RecordStore;

public final class kim_setup extends Thread implements Action
{
	public static int currentIndex;

	public static String[] modeNames;

	static
	{
		Static.regClass(108);
		cinitclone();
	}

	public static String modeLabel()
	{
		// Needs modeNames to be set, so it only works between cinitclone() and clears().
		return "Chế Độ: " + modeNames[currentIndex];
	}

	@Override
	public final void perform()
	{
		currentIndex++;

		// Wraps around: with three names the index goes 2, then 3, then back to 0.
		if (currentIndex >= modeNames.length)
		{
			currentIndex = 0;
		}

		save(currentIndex);
		Menu.buildMenu();
		// Puts the cursor on entry 2 of the menu that was just rebuilt.
		GameState.menu.cursor = 2;

		if (currentIndex == 1)
		{
			new kim_setup().start();
		}
	}

	public static void save(int value)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore("Kimchedo", true);
			byte[] data = String.valueOf(value).getBytes();

			// The first record added to an empty store gets ID 1, so later saves overwrite that
			// same record.
			if (rs.getNumRecords() > 0)
			{
				rs.setRecord(1, data, 0, data.length);
			}
			else
			{
				rs.addRecord(data, 0, data.length);
			}

			rs.closeRecordStore();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static int load()
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore("Kimchedo", true);

			if (rs.getNumRecords() > 0)
			{
				byte[] data = rs.getRecord(1);
				rs.closeRecordStore();
				// The store is closed before parsing, so if the text is not a number, parseInt
				// throws and the catch returns 0.
				return Integer.parseInt(new String(data));
			}
			else
			{
				rs.closeRecordStore();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Also reached when the store has no records or when any step throws.
		return 0;
	}

	public static void cinitclone()
	{
		currentIndex = 0;
		modeNames = new String[]
		{
			"Level",
			"Xu",
			"Bột"
		};
	}

	public static void clears()
	{
		currentIndex = 0;
		modeNames = null;
	}
}
