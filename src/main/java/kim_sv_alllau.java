public final class kim_sv_alllau implements Action {

	private MenuManager screen;
	kim_sv_alllau(MenuManager screen) {
		this.screen = screen;
	}

	@Override
	public final void perform() {
		// Points the list at a fixed source, then reloads the server list.
		ServerConfig.serverListUrl = "https://raw.githubusercontent.com/example-user/example-repo/refs/heads/main/allsv.txt";
		screen.loadServerList();

	}
}
