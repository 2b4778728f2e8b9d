package lib;

import javax.microedition.rms.RecordStoreException;

/**
 * Thin layer over javax.microedition.rms.RecordStore; the host keeps the stores on disk.
 */
public final class RecordStore {

	public static javax.microedition.rms.RecordStore bpenRecordStore(String name, boolean create) throws RecordStoreException {
		return javax.microedition.rms.RecordStore.openRecordStore(name, create);
	}
}
