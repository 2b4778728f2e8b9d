package app.shop;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Stores each key in its own record store with a single record, number 1. Creating the instance
 * also starts the chat sender thread.
 */
public class kim_menu_muanlk1 {
    public static kim_menu_muanlk1 instance;
    public static volatile boolean running;
    public static kim_menu_muanlk4 materialForm;
    /** The chat sender thread; it never ends, so clears() keeps it for the next instance. */
    static Thread sender;

    static {
        Static.regClass(103);
        cinitclone();
    }

    public static void cinitclone() {
        materialForm = new kim_menu_muanlk4();
    }

    /**
     * The first construction starts the sender thread. getInstance creates at most one instance as
     * long as it is called from a single thread.
     */
    public kim_menu_muanlk1() {
        if (sender == null) {
            (sender = new Thread(new kim_menu_muanlk2())).start();
        }
    }

    public static kim_menu_muanlk1 getInstance() {
        if (instance == null) {
            instance = new kim_menu_muanlk1();
        }
        return instance;
    }

    /**
     * An interruption is swallowed, so the pause may end early.
     */
    public static void pause(long duration) {
        try {
            Thread.sleep(duration);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the store does not exist (it is opened without create) or when reading
     * fails.
     */
    public final byte[] readBytes(String key) {
        byte[] data = null;
        try {
            RecordStore recordStore = RecordStore.openRecordStore(key, false);
            try {
                data = recordStore.getRecord(1);
            } finally {
                recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
        }
        return data;
    }

    public final void writeBytes(String key, byte[] data) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(key, true);
            try {
                // A new store has no record 1, so a one-byte placeholder is added first and
                // setRecord(1) has a target.
                if (recordStore.getNumRecords() < 1) {
                    recordStore.addRecord(new byte[1], 0, 1);
                }
                recordStore.setRecord(1, data, 0, data.length);
            } finally {
                recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
        }
    }

    public final void writeString(String key, String value) {
        try {
            writeBytes(key, value.getBytes("UTF-8"));
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when nothing is stored. Otherwise it decodes UTF-8 and falls back to the
     * platform default encoding.
     */
    public final String readString(String key) {
        byte[] data = readBytes(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(readBytes(key), "UTF-8");
        } catch (Exception e) {
            return new String(readBytes(key));
        }
    }
    public static void clears()
    {
        instance = null;
        running = false;
        materialForm = null;
    }
}
