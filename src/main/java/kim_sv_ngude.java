public final class kim_sv_ngude implements Action {

	private MenuManager screen;
	kim_sv_ngude(MenuManager screen) {
		this.screen = screen;
	}

	@Override
	public final void perform() {
	 // Points the list at a fixed source, then reloads the server list.
	 ServerConfig.serverListUrl = "http://gameservers.example/srvips/ngude2.txt";
		screen.loadServerList();

	}
}
