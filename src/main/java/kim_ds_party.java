/*
 * A form for editing four party account strings. The static block loads them at class init through
 * kim_menu_muanlk1.loadString under keys party1 to party4. The constructor puts the current values
 * into text fields, and Save writes each field back to its static field and persists it under the
 * same key. Both commands return the display to the game canvas. lines holds the split of
 * whichever account string was handled last, which is account4 after both load and save.
 */
import game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class kim_ds_party
implements CommandListener {
    public Form form = new Form("Danh Sách PT");
    public Command saveCommand;
    public Command cancelCommand;
    public TextField account1Field;
    public static String account1;
    public static String[] lines;
    public TextField account2Field;
    public TextField account3Field;
    public TextField account4Field;
    public TextField extraField;
    public static String account2;
    public static String account3;
    public static String account4;

    public kim_ds_party() {
        // An empty string item goes first, above the four fields.
        this.form.append("");
        // Each field starts with the static value as it is when the form is built, with a
        // 5000-character limit and no input constraint.
        this.account1Field = new TextField("Accout 1:", account1, 5000, TextField.ANY);
        this.form.append(this.account1Field);
        this.account2Field = new TextField("Accout 2:", account2, 5000, TextField.ANY);
        this.form.append(this.account2Field);
        this.account3Field = new TextField("Accout 3:", account3, 5000, TextField.ANY);
        this.form.append(this.account3Field);
        this.account4Field = new TextField("Accout 4:", account4, 5000, TextField.ANY);
        this.form.append(this.account4Field);
        this.saveCommand = new Command("L\u01b0u", Command.OK, 1);
        this.form.addCommand(this.saveCommand);
        this.cancelCommand = new Command("H\u1ee7y", Command.EXIT, 1);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
    }

    public final void show() {
        Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        // The nested checks repeat the outer condition, so Save stores all four accounts in order
        // 1, 2, 3, 4 and then shows the canvas.
        if (command == this.saveCommand) {
            account1 = this.account1Field.getString();
            kim_menu_muanlk1.getInstance().saveString("party1", account1);
            // lines is overwritten by each later split, so after Save it holds the pieces of
            // account4.
            lines = kim_ds_party.split(account1, "/n");
            if (command == this.saveCommand) {
                account2 = this.account2Field.getString();
                kim_menu_muanlk1.getInstance().saveString("party2", account2);
                lines = kim_ds_party.split(account2, "/n");
                if (command == this.saveCommand) {
                    account3 = this.account3Field.getString();
                    kim_menu_muanlk1.getInstance().saveString("party3", account3);
                    lines = kim_ds_party.split(account3, "/n");
                }
                if (command == this.saveCommand) {
                    account4 = this.account4Field.getString();
                    kim_menu_muanlk1.getInstance().saveString("party4", account4);
                    lines = kim_ds_party.split(account4, "/n");
                    Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
                }
            }
        }
        // Cancel returns to the canvas without touching the static fields or storage.
        if (command == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }

    /**
     * Splits on the literal two-character delimiter "/n", not a newline. A missing trailing
     * delimiter is appended first so that the last piece is collected. For example, "a/nb" becomes
     * "a/nb/n" and gives ["a", "b"], "a/n" gives ["a"], and "" gives [""]. The delimiter must be
     * non-empty, because offset advances by its length.
     */
    public static String[] split(String text, String delimiter) {
        String string = text;
        Vector<String> vector = new Vector<String>();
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
        Static.regClass(100);
        kim_ds_party.cinitclone();
    }

    public static void cinitclone() {
        // Each key is loaded twice. A key with no stored value becomes the four-letter text
        // "null", so split never gets a null.
        account1 = kim_menu_muanlk1.getInstance().loadString("party1") != null ? kim_menu_muanlk1.getInstance().loadString("party1") : "null";
        lines = kim_ds_party.split(account1, "/n");
        account2 = kim_menu_muanlk1.getInstance().loadString("party2") != null ? kim_menu_muanlk1.getInstance().loadString("party2") : "null";
        lines = kim_ds_party.split(account2, "/n");
        account3 = kim_menu_muanlk1.getInstance().loadString("party3") != null ? kim_menu_muanlk1.getInstance().loadString("party3") : "null";
        lines = kim_ds_party.split(account3, "/n");
        account4 = kim_menu_muanlk1.getInstance().loadString("party4") != null ? kim_menu_muanlk1.getInstance().loadString("party4") : "null";
        lines = kim_ds_party.split(account4, "/n");
    }

    /**
     * After this, the static fields are null, so cinitclone must run again before a new form is
     * built or split is called on them.
     */
    public static void clears() {
        account1 = null;
        lines = null;
        account2 = null;
        account3 = null;
        account4 = null;
    }
}
