import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class kim_menu_muanlk1
{
    public static kim_menu_muanlk1 instance;
    public static volatile boolean autoRunning = false;
	public static kim_menu_muanlk4 buyMenu;
	public kim_menu_muanlk1(){
		new Thread(new kim_menu_muanlk2()).start();
	}
    public static kim_menu_muanlk1 getInstance()
	{
        if (instance == null) {
            instance = new kim_menu_muanlk1();
		}
        return instance;
    }


	public static void pause(long paramLong) {
        try {
            Thread.sleep(paramLong);
        } catch (Exception localException) {
		}
    }
    public final byte[] readRecord(String paramString) {
        byte[] arrayOfByte = null;
        try {
            RecordStore localRecordStore = RecordStore.openRecordStore(paramString, false);
            arrayOfByte = localRecordStore.getRecord(1);
            localRecordStore.closeRecordStore();
        }
        catch (RecordStoreException localRecordStoreException) {
		}
        return arrayOfByte;
	}
    public final void writeRecord(String paramString, byte[] paramArrayOfByte) {
        RecordStore localRecordStore = null;
        try {
            localRecordStore = RecordStore.openRecordStore(paramString, true);
            if (localRecordStore.getNumRecords() < 1)
                localRecordStore.addRecord(new byte[1], 0, 1);
            localRecordStore.setRecord(1, paramArrayOfByte, 0, paramArrayOfByte.length);
            localRecordStore.closeRecordStore();
        }
        catch (RecordStoreException localRecordStoreException) {
            if (localRecordStore != null)
                try { localRecordStore.closeRecordStore(); } catch (RecordStoreException e) { }
		}
	}
    public final void saveString(String paramString1, String paramString2) {
        try {
            writeRecord(paramString1, paramString2.getBytes("UTF-8"));
        }
        catch (Exception localException) {
		}
    }
    public final String loadString(String paramString) {
        if (readRecord(paramString) == null)
            return null;
        try {
            return new String(readRecord(paramString), "UTF-8");
        }
        catch (Exception localException) {
        }
        return new String(readRecord(paramString));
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
