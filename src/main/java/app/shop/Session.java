package app.shop;

import java.io.DataOutputStream;

/**
 * The link to the game server.
 */
public final class Session {

	private static Session instance;

	private DataOutputStream out;

	public static Session getInstance() {
		if (instance == null) {
			instance = new Session();
		}
		return instance;
	}

	public synchronized void send(Message m) {
		if (this.out == null) {
			return;
		}
		try {
			this.out.write(m.encode());
			this.out.flush();
		} catch (Exception e) {
			close();
		}
	}

	public void close() {
		this.out = null;
	}

	public void disconnect() {
		close();
	}
}
