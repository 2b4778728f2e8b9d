package app.shop;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.shop.game.GameMidlet;

/**
 * The account the program logs in with, and the form it is typed on.
 */
public final class LoginScreen implements Action, CommandListener {

	public static String user = "";

	public static String password = "";

	private Form form;

	private TextField userField;

	private TextField passwordField;

	/**
	 * Back to the server list, to log in from there; the form comes first while no account is
	 * held.
	 */
	public void show() {
		Screen.getInstance().show();
		// With no account stored yet, the login form opens over the list.
		if (user.length() == 0) {
			perform();
		}
	}

	/**
	 * Opens the form.
	 */
	public void perform() {
		this.form = new Form("Đăng nhập");
		// Prefilled from the static fields, so the last account typed shows again.
		this.userField = new TextField("Tài khoản:", user, 50, TextField.ANY);
		this.passwordField = new TextField("Mật khẩu:", password, 50, TextField.PASSWORD);
		this.form.append(this.userField);
		this.form.append(this.passwordField);
		this.form.addCommand(new Command("Đăng nhập", Command.OK, 1));
		this.form.addCommand(new Command("Hủy", Command.BACK, 1));
		this.form.setCommandListener(this);
		GameState.activeForm = this.form;
		Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
	}

	/**
	 * "Đăng nhập" keeps the account and logs in to the server under the cursor; "Hủy" drops the
	 * form and goes back to the top of the server list (ResetMenuAction).
	 */
	public void commandAction(Command command, Displayable displayable) {
		// The canvas comes back first, on OK and on cancel alike.
		Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
		if (command.getCommandType() == Command.OK) {
			// Kept in static fields, so they outlive this form.
			user = this.userField.getString();
			password = this.passwordField.getString();
			Session.getInstance().login();
		} else {
			new ResetMenuAction(GameState.gameScreen).perform();
		}
	}
}
