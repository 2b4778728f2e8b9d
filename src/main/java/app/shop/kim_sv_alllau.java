/*
 * Menu action that points the server list at a fixed address and reloads the given screen.
 */
package app.shop;

public final class kim_sv_alllau implements Action
{
	private MenuManager screen;

	kim_sv_alllau(MenuManager manager)
	{
		this.screen = manager;
	}

	@Override
	public final void perform()
	{
		ServerConfig.serverListUrl = "https://lists.example/main/allsv.txt";
		screen.reload();
	}
}
