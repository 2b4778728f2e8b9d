import javax.microedition.rms.RecordStore;

public final class kim_setup extends Thread implements Action {

	public static int currentIndex;
	public static String[] modeNames;

	static {
		Static.regClass(108);
		cinitclone();
	}

	public static String modeLabel() {
		return "Ch\u1ebf \u0110\u1ed9: " + modeNames[currentIndex];
	}

	@Override
	public final void perform() {
		// Cycles through modeNames in order and wraps to 0 after the last entry, so the index
		// stays within 0..2.
		if (++currentIndex >= modeNames.length) {
			currentIndex = 0;
		}

		save(currentIndex);

		Menu.buildMenu();

		GameState.settings.mode = 2;

		// Only reaching index 1 starts the thread; the other indexes just save and rebuild the
		// menu.
		if (currentIndex == 1) {
            start();
        }

	}

	public static void save(int value) {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore("Kimchedo", true);
			byte[] data = String.valueOf(value).getBytes();

			// Only record ID 1 is used, and the index is stored as decimal text, e.g. 2 becomes
			// "2".
			if (rs.getNumRecords() > 0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);

			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
			if (rs != null)
				try { rs.closeRecordStore(); } catch (Exception e2) { }
		}
	}

	public static int load() {
		try {
			RecordStore rs = RecordStore.openRecordStore("Kimchedo", true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);
				rs.closeRecordStore();
				// A missing record, a store error or non-numeric text all fall through to the
				// default 0.
				return Integer.parseInt(new String(data));
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0; // mặc định
	}

	public static void cinitclone() {
		currentIndex = 0;
		modeNames = new String[]{"Level", "Xu", "B\u1ed9t"};
	}

	public static void clears() {
		currentIndex = 0;
		modeNames = null;
	}
}
