public class LeaveGameTask implements Action
{
	public final void start2()
	{
		kimle.getInstance().sendAction(-8);
	}
}
