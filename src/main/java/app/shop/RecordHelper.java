package app.shop;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordHelper
{
  public static byte[] readRecord(String recordName, int recordNumber)
  {
    byte[] bs = null;
    try
    {
      RecordStore store = RecordStore.openRecordStore(recordName, false);
      try
      {
        bs = store.getRecord(recordNumber);
      }
      finally
      {
        store.closeRecordStore();
      }
    }
    catch (RecordStoreException e)
    {
      System.out.println(e);
    }
    return bs;
  }
  
  public static void writeRecord(String recordName, int recordNumber, byte[] data)
  {
    try
    {
      RecordStore store = RecordStore.openRecordStore(recordName, true);
      try
      {
        while (store.getNumRecords() < recordNumber) {
          store.addRecord(new byte[1], 0, 1);
        }
        store.setRecord(recordNumber, data, 0, data.length);
      }
      finally
      {
        store.closeRecordStore();
      }
    }
    catch (RecordStoreException e)
    {
      System.out.println(e);
    }
  }
}
