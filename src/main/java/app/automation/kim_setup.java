/*
 * Cycles a three-way mode setting and keeps the chosen index in a record store so it survives
 * restarts. perform advances modeIndex with wrap-around, writes it through save, rebuilds the menu
 * and switches the UI mode. load reads the stored index back and returns 0 when nothing is stored
 * or reading fails. The static block registers the class and fills defaults through cinitclone,
 * and clears resets them.
 */
package app.automation;

import javax.microedition.rms.RecordStore;

public final class kim_setup extends Thread implements Action {

    public static int modeIndex;
    public static String[] modeNames;

    static {
        Static.regClass(108);
        cinitclone();
    }

    public static String modeLabel() {
        return "Chế Độ: " + modeNames[modeIndex];
    }

    @Override
    public final void perform() {
        // Wraps around: with three names, index 2 steps to 3, which is reset to 0.
        modeIndex++;
        if (modeIndex >= modeNames.length) {
            modeIndex = 0;
        }
        save(modeIndex);
        Menu.buildMenu();
        GameContext.ui.mode = 2;
        if (modeIndex == 1) {
            start();
        }
    }

    public static void save(int value) {
        try {
            RecordStore store = RecordStore.openRecordStore("Kimchedo", true);
            try {
                // The index is stored as decimal text, so for example 2 becomes the byte '2',
                // which load turns back into a number with Integer.parseInt.
                byte[] data = String.valueOf(value).getBytes(); // Lưu giá trị index
                // Record IDs in a new store start at 1, so once a record exists it is overwritten
                // in place rather than adding a second one.
                if (store.getNumRecords() > 0) {
                    store.setRecord(1, data, 0, data.length);
                } else {
                    store.addRecord(data, 0, data.length);
                }
            } finally {
                // The store is closed even when writing throws; the exception is then only
                // printed.
                store.closeRecordStore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Đọc index
    public static int load() {
        try {
            RecordStore store = RecordStore.openRecordStore("Kimchedo", true);
            if (store.getNumRecords() > 0) {
                byte[] data = store.getRecord(1);
                store.closeRecordStore();
                return Integer.parseInt(new String(data)); // Trả về index
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0; // Mặc định
    }

    public static void cinitclone() {
        modeIndex = 0;
        modeNames = new String[]{"Level", "Xu", "Bột"};
    }

    public static void clears() {
        modeIndex = 0;
        modeNames = null;
    }
}
