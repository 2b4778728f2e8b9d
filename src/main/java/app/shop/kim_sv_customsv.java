/*
 * Menu action that switches the server list to kim_menu_customsv.serverLink and reloads the
 * screen.
 */
package app.shop;

public final class kim_sv_customsv implements Action
{
	private MenuManager screen;

	kim_sv_customsv(MenuManager manager)
	{
		this.screen = manager;
	}

	@Override
	public final void perform()
	{
		ServerConfig.serverListUrl = kim_menu_customsv.serverLink;
		screen.reload();
	}
}
