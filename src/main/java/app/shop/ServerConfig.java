package app.shop;

/**
 * Where the server list is loaded from: a link the list entries of the server-list screen set.
 */
public final class ServerConfig {

	public static String serverListUrl;
}
