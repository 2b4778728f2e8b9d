/*
 * Menu action that sets the server list to a fixed address and then reloads the given screen.
 */
package app.shop;

public final class kim_sv_ngude implements Action
{
	private MenuManager screen;

	kim_sv_ngude(MenuManager manager)
	{
		this.screen = manager;
	}

	@Override
	public final void perform()
	{
		ServerConfig.serverListUrl = "http://teamobi.com/srvips/ngude2.txt";
		screen.reload();
	}
}
