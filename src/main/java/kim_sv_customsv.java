public final class kim_sv_customsv implements Action {

	private MenuManager screen;
	kim_sv_customsv(MenuManager screen) {
		this.screen = screen;
	}

	@Override
	public final void perform() {
		// Uses whatever link kim_menu_customsv holds now, then reloads the list.
		ServerConfig.serverListUrl = kim_menu_customsv.serverLink;
		screen.loadServerList();
	}
}
