public class LeaveGameTask implements Action
{
	public final void perform()
	{
		// Only sends action code -8; no local state changes.
		kimle.getInstance().sendAction(-8);
	}
}
