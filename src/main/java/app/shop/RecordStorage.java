package app.shop;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordStorage
{
  public static RecordStorage instance;
  
  public static volatile boolean chatOn;
  public static NickForm nickForm;
  // The chat sender; it never ends, so clears() keeps it for the next instance.
  static Thread sender;

  static
  {
    Static.regClass(44);
    cinitclone();
  }

  public static void cinitclone()
  {
    nickForm = new NickForm();
  }
  
  public static RecordStorage getInstance()
  {
    if (instance == null) {
      instance = new RecordStorage();
    }
    return instance;
  }
  
  public RecordStorage()
  {
    if (sender == null) {
      (sender = new Thread(new ChatRotator())).start();
    }
  }
  
  public static void sleep(long millis)
  {
    try
    {
      Thread.sleep(millis);
    }
    catch (Exception e) {}
  }
  
  public byte[] readRecord(String name)
  {
    byte[] data = null;
    try
    {
      RecordStore store = RecordStore.openRecordStore(name, false);
      try
      {
        data = store.getRecord(1);
      }
      finally
      {
        store.closeRecordStore();
      }
    }
    catch (RecordStoreException e) {}
    return data;
  }
  
  public void writeRecord(String name, byte[] data)
  {
    try
    {
      RecordStore store = RecordStore.openRecordStore(name, true);
      try
      {
        if (store.getNumRecords() < 1) {
          store.addRecord(new byte[1], 0, 1);
        }
        store.setRecord(1, data, 0, data.length);
      }
      finally
      {
        store.closeRecordStore();
      }
    }
    catch (RecordStoreException e) {}
  }
  
  public void writeText(String name, String text)
  {
    try
    {
      writeRecord(name, text.getBytes("UTF-8"));
    }
    catch (Exception e) {}
  }
  
  public String readText(String name)
  {
    if (readRecord(name) == null) {
      return null;
    }
    try
    {
      return new String(readRecord(name), "UTF-8");
    }
    catch (Exception e) {}
    return new String(readRecord(name));
  }
  
  public static void clears()
  {
    instance = null;
    chatOn = false;
    nickForm = null;
  }
}
