/*
 * Blocks the calling thread for s milliseconds, printing and swallowing an interrupt.
 */
package app.shop;

public class sleep {
	public static void pause(long s)
    {
        try{
		Thread.sleep(s);
        }catch(InterruptedException ie)
        {
            ie.printStackTrace();
        }
    }

}
