/*
 * Lazily created singleton that stores strings in single-record RMS stores, one store per name,
 * and holds the shared auto-chat switch and the buy-option form. Creating the instance starts the
 * kim_menu_muanlk2 polling thread. Loading the class builds buyMenu, which reads its own saved
 * options.
 */
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class kim_menu_muanlk1
{
    public static kim_menu_muanlk1 instance;
    /**
     * Read on every poll by kim_menu_muanlk2 and flipped by kim_menu_muanlk3; it is volatile so a
     * change made on one thread is seen by the other.
     */
    public static volatile boolean autoRunning = false;
	public static kim_menu_muanlk4 buyMenu;
	public kim_menu_muanlk1(){
		// Each new instance starts another polling thread; clears() nulls instance, so the next
		// getInstance call starts one more.
		new Thread(new kim_menu_muanlk2()).start();
	}
    public static kim_menu_muanlk1 getInstance()
	{
        if (instance == null) {
            instance = new kim_menu_muanlk1();
		}
        return instance;
    }


	/**
	 * Interruption is ignored, so the caller simply carries on after a possibly shorter wait.
	 */
	public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception exception) {
		}
    }
    /**
     * Returns record 1 of the named store, or null when the store does not exist (it is opened
     * without create) or a read fails.
     */
    public final byte[] readRecord(String name) {
        byte[] data = null;
        try {
            RecordStore store = RecordStore.openRecordStore(name, false);
            data = store.getRecord(1);
            store.closeRecordStore();
        }
        catch (RecordStoreException exception) {
		}
        return data;
	}
    public final void writeRecord(String name, byte[] data) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() < 1)
                store.addRecord(new byte[1], 0, 1);
            store.setRecord(1, data, 0, data.length);
            store.closeRecordStore();
        }
        catch (RecordStoreException exception) {
            if (store != null)
                try { store.closeRecordStore(); } catch (RecordStoreException e) { }
		}
	}
    public final void saveString(String name, String text) {
        try {
            writeRecord(name, text.getBytes("UTF-8"));
        }
        catch (Exception exception) {
		}
    }
    public final String loadString(String name) {
        // Null means nothing has been stored; callers then substitute their own default.
        if (readRecord(name) == null)
            return null;
        try {
            return new String(readRecord(name), "UTF-8");
        }
        catch (Exception exception) {
        }
        // Falls back to the platform default encoding when UTF-8 decoding throws.
        return new String(readRecord(name));
	}
	static {
		Static.regClass(103);
		cinitclone();
	}
	public static void cinitclone()
	{
		buyMenu =  new kim_menu_muanlk4();
	}

	public static void clears() {
		instance = null;
		autoRunning = false;
		buyMenu = null;
    }
}
