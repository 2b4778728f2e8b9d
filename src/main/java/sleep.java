public class sleep
{
	/**
	 * Sleeps for millis ms; an interrupt prints a trace and returns early.
	 */
	public static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}		
	}
	
}
