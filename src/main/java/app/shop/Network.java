package app.shop;

import javax.microedition.rms.RecordStore;

/**
 * Saved bytes under a key: one record store a key, its record 1.
 */
public final class Network {

	public static void save(String key, byte[] data) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(key, true);
		if (rs.getNumRecords() > 0) {
			rs.setRecord(1, data, 0, data.length);
		} else {
			rs.addRecord(data, 0, data.length);
		}
		rs.closeRecordStore();
	}

	/**
	 * Null when nothing is saved under the key.
	 */
	public static byte[] load(String key) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(key, true);
		byte[] data = rs.getNumRecords() > 0 ? rs.getRecord(1) : null;
		rs.closeRecordStore();
		return data;
	}
}
