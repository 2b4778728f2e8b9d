package app.shop;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Graphics;

/**
 * The server-list screen, the first screen of the program. The left key opens the account and
 * the list sources, the centre key logs in to the server under the cursor. The list last loaded
 * is read back from "nqshIP" at the start.
 */
public class MenuManager extends Screen implements Runnable {

	public static String[] serverNames = new String[0];

	public static short[] serverPorts = new short[0];

	public static String[] serverAddresses = new String[0];

	public int selected;

	public MenuManager() {
		final Vector entries = new Vector();
		entries.addElement(new MenuItem("Tài khoản", new LoginScreen()));
		entries.addElement(new MenuItem("All lậu", new kim_sv_alllau(this)));
		entries.addElement(new MenuItem("Ngude", new kim_sv_ngude(this)));
		entries.addElement(new MenuItem("Link riêng", new kim_sv_customsv(this)));
		entries.addElement(new MenuItem("Nhập Link Server", new Action() {
			public void perform() {
				new kim_menu_customsv().show();
			}
		}));
		this.leftCmd = new MenuItem("Menu", new Action() {
			public void perform() {
				GameState.menu.setItems(entries, 3);
			}
		});
		this.centerCmd = new MenuItem("Đăng nhập", new Action() {
			public void perform() {
				Session.getInstance().login();
			}
		});
		this.rightCmd = new MenuItem("Thoát", new ExitAction(GameState.app));
		try {
			// Stored as a count byte, then per server a UTF name, a short port and a UTF address.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(Network.load("nqshIP")));
			// A count byte allows at most 255 servers.
			String[] names = new String[in.readUnsignedByte()];
			short[] ports = new short[names.length];
			String[] addresses = new String[names.length];
			for (int i = 0; i < names.length; i++) {
				names[i] = in.readUTF();
				ports[i] = in.readShort();
				addresses[i] = in.readUTF();
			}
			// Assigned only after every entry is read, so a missing or short store leaves the
			// lists as they were.
			serverNames = names;
			serverPorts = ports;
			serverAddresses = addresses;
		} catch (Exception e) {
		}
	}

	/**
	 * Loads the list from ServerConfig.serverListUrl, in the background.
	 */
	public void reload() {
		GameState.showInfo("Đang tải danh sách máy chủ..", false);
		// The download runs off the calling thread; run reports the result.
		new Thread(this).start();
	}

	/**
	 * The list is text, a server a line: name:address:port.
	 */
	public void run() {
		Vector lines = new Vector();
		try {
			StreamConnection c = (StreamConnection) Connector.open(ServerConfig.serverListUrl);
			InputStream in = c.openInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for (int b = in.read(); b != -1; b = in.read()) {
				bytes.write(b);
			}
			in.close();
			c.close();
			// The extra newline keeps a last line that has none.
			String text = new String(bytes.toByteArray(), "UTF-8") + "\n";
			for (int start = 0, end; (end = text.indexOf('\n', start)) != -1; start = end + 1) {
				String line = text.substring(start, end).trim();
				if (line.length() > 0) {
					lines.addElement(line);
				}
			}
			String[] names = new String[lines.size()];
			short[] ports = new short[names.length];
			String[] addresses = new String[names.length];
			for (int i = 0; i < names.length; i++) {
				String line = (String) lines.elementAt(i);
				// The last two colons split the line, so names may hold colons; for example, "Sv
				// 1:host:14444" gives name "Sv 1" and port 14444.
				int port = line.lastIndexOf(':');
				// A line with fewer than two colons throws, and the whole load fails with the
				// message.
				int address = line.lastIndexOf(':', port - 1);
				names[i] = line.substring(0, address);
				addresses[i] = line.substring(address + 1, port);
				// Ports above 32767 are stored negative; for example, 40000 becomes -25536.
				ports[i] = (short) Integer.parseInt(line.substring(port + 1));
			}
			new SendServerListAction(GameState.gameScreen, names, ports, addresses).perform();
			// Dismisses the loading notice shown by reload.
			GameState.closeDialog();
		} catch (Exception e) {
			GameState.showMessage("Không tải được danh sách máy chủ.");
		}
	}

	public void update() {
		this.selected = moveCursor(this.selected, serverNames.length);
	}

	public void paint(Graphics g) {
		paintList(g, "Chọn máy chủ", serverNames, this.selected);
	}

	public void reset() {
		this.selected = 0;
	}

	/**
	 * Gives up the login under way.
	 */
	public void close() {
		Session.getInstance().close();
	}
}
