public class sleep
{
	/**
	 * Sleeps l milliseconds; an interrupt prints a trace and returns early.
	 */
	public static void pause(long l)
	{
		try
		{
			Thread.sleep(l);
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}		
	}
	
}
