/*
 * Shows a single-field form for a server link stored under the key "customserver" through
 * kim_menu_muanlk1. When the class loads, cinitclone reads the stored link, or an empty string if
 * none, into serverLink. It also splits the link on the literal text "/n" into lines. Saving
 * stores the field text, splits it again and returns to GameState.canvas; cancelling returns
 * without changing anything.
 */
package app.shop;

import app.shop.game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

// Menu customsv (id 101)
public final class kim_menu_customsv implements CommandListener {
    public Form form;
    public TextField serverField;
    public Command saveCommand;
    public Command cancelCommand;
    public static String serverLink;
    public static String[] lines;

    public kim_menu_customsv() {
        this.form = new Form("Nhập Link Server");
        // The field starts from serverLink as loaded by the static block, so the last saved link
        // is shown.
        this.serverField = new TextField("Phân biệt chữ thường chữ in hoa:", serverLink, 5000, TextField.ANY);
        this.form.append(this.serverField);
        this.form.append("");
        this.saveCommand = new Command("Lưu", Command.OK, 1);
        this.form.addCommand(this.saveCommand);
        this.cancelCommand = new Command("Hủy", Command.EXIT, 1);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
    }

    public final void show() {
        Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            // The raw field text is stored as typed; nothing is trimmed or checked.
            serverLink = this.serverField.getString();
            kim_menu_muanlk1.getInstance().writeString("customserver", serverLink);
            // lines is rebuilt from the new link on every save, so it always matches serverLink.
            lines = split(serverLink, "/n");
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
        if (command == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }

    /**
     * Same splitter as the party form: a trailing "/n" is added if missing, then the text is cut
     * at each "/n". Example: "x/ny" gives ["x", "y"].
     */
    public static String[] split(String text, String delimiter) {
        Vector tokens = new Vector();
        String str = text;
        if (!text.endsWith(delimiter)) {
            str = text + delimiter;
        }
        int start = 0;
        int p = str.indexOf(delimiter);
        while (p != -1) {
            tokens.addElement(str.substring(start, p));
            start = p + delimiter.length();
            p = str.indexOf(delimiter, start);
        }
        String[] hold = new String[tokens.size()];
        tokens.copyInto(hold);
        return hold;
    }

    public static void cinitclone() {
        // A missing key gives an empty link rather than null, so split and the form field always
        // get a string.
        serverLink = kim_menu_muanlk1.getInstance().readString("customserver") != null
                ? kim_menu_muanlk1.getInstance().readString("customserver") : "";
        lines = split(serverLink, "/n");
    }

    public static void clears() {
        // Leaves both statics null until cinitclone runs again.
        serverLink = null;
        lines = null;
    }

    static {
        // Registers id 101 before loading the stored link.
        Static.regClass(101);
        cinitclone();
    }
}
