/*
 * Blocks the calling thread for the given milliseconds; an interrupt prints the stack trace and
 * ends the wait early.
 */
package app.automation;

public class sleep
{
  public static void pause(long duration)
  {
    try {
      Thread.sleep(duration);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
