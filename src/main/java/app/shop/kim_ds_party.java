/*
 * Shows a form for editing four party account strings and keeps them in statics that persist
 * through kim_menu_muanlk1. On save, each field is read, written under the keys party1 to party4
 * and split on "/n" into accountLines. Each split replaces the one before, so accountLines ends up
 * holding only account4's pieces. cinitclone loads the stored values when the class loads and uses
 * the text "null" for any missing key. The form's fields are filled from those statics, and both
 * commands return the display to GameState.canvas.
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

// DS PT (id 100)
public final class kim_ds_party implements CommandListener {
    public Form form;
    public TextField account1Field;
    public TextField account2Field;
    public TextField account3Field;
    public TextField account4Field;
    public TextField extraField;
    public Command saveCommand;
    public Command cancelCommand;
    public static String account1;
    /**
     * Overwritten by every split in turn, so it reflects whichever account was split last.
     */
    public static String[] accountLines;
    public static String account2;
    public static String account3;
    public static String account4;

    /**
     * The static block has already run before any instance exists, so the fields open with the
     * loaded or last-saved values, at most 5000 characters each.
     */
    public kim_ds_party() {
        this.form = new Form("Danh Sách PT");
        this.form.append("");
        this.account1Field = new TextField("Accout 1:", account1, 5000, TextField.ANY);
        this.form.append(this.account1Field);
        this.account2Field = new TextField("Accout 2:", account2, 5000, TextField.ANY);
        this.form.append(this.account2Field);
        this.account3Field = new TextField("Accout 3:", account3, 5000, TextField.ANY);
        this.form.append(this.account3Field);
        this.account4Field = new TextField("Accout 4:", account4, 5000, TextField.ANY);
        this.form.append(this.account4Field);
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
        // Once the outer check is true, the nested checks are true too, so one save writes all
        // four keys in order, then shows the game canvas.
        if (command == this.saveCommand) {
            account1 = this.account1Field.getString();
            kim_menu_muanlk1.getInstance().writeString("party1", account1);
            accountLines = split(account1, "/n");
            if (command == this.saveCommand) {
                account2 = this.account2Field.getString();
                kim_menu_muanlk1.getInstance().writeString("party2", account2);
                accountLines = split(account2, "/n");
                if (command == this.saveCommand) {
                    account3 = this.account3Field.getString();
                    kim_menu_muanlk1.getInstance().writeString("party3", account3);
                    accountLines = split(account3, "/n");
                    if (command == this.saveCommand) {
                        account4 = this.account4Field.getString();
                        kim_menu_muanlk1.getInstance().writeString("party4", account4);
                        accountLines = split(account4, "/n");
                        Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
                    }
                }
            }
        }
        // Cancel keeps the earlier static values and storage unchanged.
        if (command == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }

    /**
     * The delimiter is the literal two-character text "/n", not a newline. A trailing delimiter is
     * added when missing so the last piece is collected. Example: "a/n/nb" becomes "a/n/nb/n",
     * which gives ["a", "", "b"]; empty pieces are kept.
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
            // Moves past the whole delimiter so the next search starts after it.
            start = p + delimiter.length();
            p = str.indexOf(delimiter, start);
        }
        String[] hold = new String[tokens.size()];
        tokens.copyInto(hold);
        return hold;
    }

    public static void cinitclone() {
        // Each key is read twice, once to test for null and once to use. A missing key yields the
        // four-letter text "null", which the form then shows.
        account1 = kim_menu_muanlk1.getInstance().readString("party1") != null
                ? kim_menu_muanlk1.getInstance().readString("party1") : "null";
        accountLines = split(account1, "/n");
        account2 = kim_menu_muanlk1.getInstance().readString("party2") != null
                ? kim_menu_muanlk1.getInstance().readString("party2") : "null";
        accountLines = split(account2, "/n");
        account3 = kim_menu_muanlk1.getInstance().readString("party3") != null
                ? kim_menu_muanlk1.getInstance().readString("party3") : "null";
        accountLines = split(account3, "/n");
        account4 = kim_menu_muanlk1.getInstance().readString("party4") != null
                ? kim_menu_muanlk1.getInstance().readString("party4") : "null";
        accountLines = split(account4, "/n");
    }

    /**
     * After this the statics are null until cinitclone runs again, so a new form would open with
     * empty fields.
     */
    public static void clears() {
        account1 = null;
        accountLines = null;
        account2 = null;
        account3 = null;
        account4 = null;
    }

    static {
        // Registers id 100, then loads the stored accounts.
        Static.regClass(100);
        cinitclone();
    }
}
