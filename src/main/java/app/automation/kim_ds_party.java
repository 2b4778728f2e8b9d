/*
 * Shows an LCDUI form with four text fields for party account lists. The fields are pre-filled
 * from the static texts that cinitclone loads from kim_menu_muanlk1 storage under the keys party1
 * to party4. Saving copies each field back into its static text, writes it to the same key and
 * splits it with splitLines, then returns the display to the game canvas. Cancelling returns
 * without saving. All four splits share parsedLines, so after a save or load it holds only the
 * fourth list's pieces.
 */
package app.automation;

import app.automation.game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public final class kim_ds_party implements CommandListener
{

    public Form form;
    public Command        saveCommand;
    public Command        cancelCommand;
    public TextField      account1Field;
    /**
     * The texts are static, so they outlive each form. The constructor reads them once, so a form
     * built earlier shows the values from the time it was created.
     */
    public static String account1Text;
    public static String[] parsedLines;
    public TextField      account2Field;
    public TextField      account3Field;
    public TextField      account4Field;
    public TextField      extraField;
    public static String account2Text;
    public static String account3Text;
    public static String account4Text;

    static {
        Static.regClass(100);
        cinitclone();
    }

    public kim_ds_party()
    {
        form = new Form("Danh Sách PT");
        form.append("");
        // Each field is capped at 5000 characters and starts with the saved text. The earlier
        // empty append puts a blank item above the fields.
        account1Field = new TextField("Accout 1:", account1Text, 5000, TextField.ANY);
        form.append(account1Field);
        account2Field = new TextField("Accout 2:", account2Text, 5000, TextField.ANY);
        form.append(account2Field);
        account3Field = new TextField("Accout 3:", account3Text, 5000, TextField.ANY);
        form.append(account3Field);
        account4Field = new TextField("Accout 4:", account4Text, 5000, TextField.ANY);
        form.append(account4Field);
        saveCommand = new Command("Lưu", Command.OK, 1);
        form.addCommand(saveCommand);
        cancelCommand = new Command("Hủy", Command.EXIT, 1);
        form.addCommand(cancelCommand);
        form.setCommandListener(this);
    }

    public final void show()
    {
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    @Override
    public void commandAction(Command command, Displayable d)
    {
        if (command == saveCommand)
        {
            // Saves fields 1 to 4 in order, writing each one to storage before the next field is
            // read.
            account1Text = account1Field.getString();
            kim_menu_muanlk1.getInstance().writeString("party1", account1Text);
            parsedLines = splitLines(account1Text, "/n");
            if (command == saveCommand)
            {
                account2Text = account2Field.getString();
                kim_menu_muanlk1.getInstance().writeString("party2", account2Text);
                parsedLines = splitLines(account2Text, "/n");
                if (command == saveCommand)
                {
                    account3Text = account3Field.getString();
                    kim_menu_muanlk1.getInstance().writeString("party3", account3Text);
                    parsedLines = splitLines(account3Text, "/n");
                    if (command == saveCommand)
                    {
                        account4Text = account4Field.getString();
                        kim_menu_muanlk1.getInstance().writeString("party4", account4Text);
                        parsedLines = splitLines(account4Text, "/n");
                        // The display goes back to the canvas only after all four writes are done.
                        Display.getDisplay(GameMidlet.instance).setCurrent(GameContext.canvas);
                    }
                }
            }
        }
        // Cancel leaves the static texts and storage untouched, but the field contents typed on
        // this form stay in place for the next show.
        if (command == cancelCommand)
            Display.getDisplay(GameMidlet.instance).setCurrent(GameContext.canvas);
    }

    /**
     * Splits on the literal delimiter, first appending it when it is missing so the last piece is
     * kept. Example with "a/nb": it becomes "a/nb/n". The match at 1 gives "a" and moves i to 3,
     * the match at 4 gives "b" and moves i to 6, and then no match ends the loop, yielding ["a",
     * "b"]. Adjacent delimiters yield empty pieces between them.
     */
    public static String[] splitLines(String inputString, String delimiter)
    {
        Vector<String> vector = new Vector<>();
        if (!inputString.endsWith(delimiter))
            inputString = (new StringBuilder()).append(inputString).append(delimiter).toString();
        int i = 0;
        for (int j = inputString.indexOf(delimiter); j != -1; j = inputString.indexOf(delimiter, i))
        {
            vector.addElement(inputString.substring(i, j));
            i = j + delimiter.length();
        }

        String result[] = new String[vector.size()];
        vector.copyInto(result);
        return result;
    }

    public static void cinitclone()
    {
        // A missing key falls back to the four-letter text "null" rather than a null reference, so
        // splitLines gets a string even when nothing was saved.
        account1Text = kim_menu_muanlk1.getInstance().readString("party1") != null? kim_menu_muanlk1.getInstance().readString("party1"):"null";
        parsedLines = splitLines(account1Text, "/n");
        account2Text = kim_menu_muanlk1.getInstance().readString("party2") != null? kim_menu_muanlk1.getInstance().readString("party2"):"null";
        parsedLines = splitLines(account2Text, "/n");
        account3Text = kim_menu_muanlk1.getInstance().readString("party3") != null? kim_menu_muanlk1.getInstance().readString("party3"):"null";
        parsedLines = splitLines(account3Text, "/n");
        account4Text = kim_menu_muanlk1.getInstance().readString("party4") != null? kim_menu_muanlk1.getInstance().readString("party4"):"null";
        parsedLines = splitLines(account4Text, "/n");
    }

    /**
     * After this, a new form starts without the saved texts until cinitclone reloads them.
     */
    public static void clears()
    {
        account1Text = null;
        parsedLines = null;
        account2Text = null;
        account3Text = null;
        account4Text = null;
    }
}
