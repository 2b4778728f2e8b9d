/*
 * A lazily created singleton that starts the background rotation thread and provides simple string
 * storage, keeping each value as record 1 of a record store named after it. Its statics hold the
 * autoTick switch that the thread polls and the kim_menu_muanlk4 settings form built at class
 * load. Writes create the store and a placeholder record when needed. Reads return null when the
 * store is absent, and record-store failures are swallowed in both directions.
 */
package app.automation;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class kim_menu_muanlk1 {
    public static kim_menu_muanlk1 instance;

    /**
     * Shared on/off switch for kim_menu_muanlk2. kim_menu_muanlk3 toggles it from the menu.
     */
    public static boolean autoTick;

    public static kim_menu_muanlk4 settingsForm;

    static {
        Static.regClass(103);
        cinitclone();
    }

    public static void cinitclone() {
        kim_menu_muanlk1.settingsForm = new kim_menu_muanlk4();
    }

    /**
     * The first call constructs the instance, and constructing it starts one kim_menu_muanlk2
     * thread. Later calls reuse that instance until clears sets it back to null.
     */
    public static kim_menu_muanlk1 getInstance() {
        if (kim_menu_muanlk1.instance == null) {
            kim_menu_muanlk1.instance = new kim_menu_muanlk1();
        }
        return kim_menu_muanlk1.instance;
    }

    public kim_menu_muanlk1() {
        // kim_menu_muanlk2 extends Thread, but here it is handed to a new Thread as its Runnable,
        // so this new Thread is the one that runs.
        new Thread(new kim_menu_muanlk2()).start();
    }

    /**
     * Interruption and any other exception are ignored, so the sleep can end early without any
     * sign.
     */
    public static void sleepMillis(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (final Exception ex) {
        }
    }

    public final byte[] readRecord(final String recordName) {
        byte[] recordData = null;
        try {
            final RecordStore store = RecordStore
                    .openRecordStore(recordName, false);
            recordData = store.getRecord(1);
            store.closeRecordStore();
        } catch (final RecordStoreException ex) {
        }
        return recordData;
    }

    public final void writeRecord(final String recordName, final byte[] data) {
        try {
            final RecordStore store = RecordStore.openRecordStore(recordName,
                    true);
            try {
                // setRecord needs record 1 to exist, so a fresh store first gets a one-byte
                // placeholder, which is overwritten on the next line.
                if (store.getNumRecords() < 1) {
                    store.addRecord(new byte[1], 0, 1);
                }
                store.setRecord(1, data, 0, data.length);
            } finally {
                // The store is closed even when setRecord fails.
                store.closeRecordStore();
            }
        } catch (final RecordStoreException ex) {
        }
    }

    public final void writeString(final String recordName, final String data) {
        try {
            // Strings are stored as UTF-8. If encoding or writing throws, nothing is saved and the
            // caller is not told.
            this.writeRecord(recordName, data.getBytes("UTF-8"));
        } catch (final Exception ex) {
        }
    }

    public final String readString(final String recordName) {
        // The record is read up to three times: once for the null test, then once to decode it. If
        // UTF-8 decoding throws, a third read decodes it with the platform's default encoding.
        if (this.readRecord(recordName) == null) {
            return null;
        }
        try {
            return new String(this.readRecord(recordName), "UTF-8");
        } catch (final Exception e) {
            return new String(this.readRecord(recordName));
        }
    }

    public static void clears() {
        kim_menu_muanlk1.instance = null;
        kim_menu_muanlk1.autoTick = false;
        kim_menu_muanlk1.settingsForm = null;
    }
}
