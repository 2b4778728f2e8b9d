/*
 * A form for entering a custom server link. The static block loads the link through
 * kim_menu_muanlk1 under the key customserver, using "" when nothing is stored. Save stores the
 * text field's contents under the same key, splits it on the literal "/n" into lines, and returns
 * to the game canvas. Cancel only returns to the canvas.
 */
import game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class kim_menu_customsv
implements CommandListener {
    public Form form = new Form("Nhập Link Server");
    public Command saveCommand;
    public Command cancelCommand;
    /**
     * Built in the field initializer, so it shows serverLink as it is when each form is created,
     * with up to 5000 characters.
     */
    public TextField serverField = new TextField("Phân biệt chữ thường chữ in hoa:", kim_menu_customsv.serverLink, 5000, TextField.ANY);
    public static String serverLink;
    public static String[] lines;

    public kim_menu_customsv() {
        this.form.append(this.serverField);
        // The empty string item sits below the link field.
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
            serverLink = this.serverField.getString();
            kim_menu_muanlk1.getInstance().saveString("customserver", serverLink);
            // lines gets one entry per "/n"-separated piece. For example, "x/ny" gives ["x", "y"].
            lines = kim_menu_customsv.split(serverLink, "/n");
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
        if (command == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }

    public static String[] split(String text, String delimiter) {
        String string = text;
        Vector<String> vector = new Vector<String>();
        // Appending a missing trailing delimiter lets the loop below collect the last piece. For
        // example, "" becomes "/n" and yields one empty entry.
        if (!string.endsWith(delimiter)) {
            string = new StringBuffer(String.valueOf(string)).append(delimiter).toString();
        }
        int offset = 0;
        int index = string.indexOf(delimiter);
        while (index != -1) {
            vector.addElement(string.substring(offset, index));
            offset = index + delimiter.length();
            index = string.indexOf(delimiter, offset);
        }
        String[] items = new String[vector.size()];
        vector.copyInto(items);
        return items;
    }

    static {
        Static.regClass(101);
        kim_menu_customsv.cinitclone();
    }

    public static void cinitclone() {
        // A missing stored value becomes "", so serverLink and lines are never null after init.
        kim_menu_customsv.serverLink = kim_menu_muanlk1.getInstance().loadString("customserver") == null ? "" : kim_menu_muanlk1.getInstance().loadString("customserver");
        lines = kim_menu_customsv.split(kim_menu_customsv.serverLink, "/n");
    }

    public static void clears() {
        // After clears, cinitclone must run again before a form is built or split is called on
        // serverLink.
        serverLink = null;
        lines = null;
    }
}
