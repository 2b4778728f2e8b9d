/*
 * Lets the user enter a server link in an LCDUI form. The form is pre-filled from the value
 * cinitclone reads from kim_menu_muanlk1 storage under the key customserver. Saving stores the
 * text in serverLink, writes it back under the same key, splits it into parsedLines with
 * splitLines, and returns to the game canvas. Cancelling returns without changes.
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

public final class kim_menu_customsv implements CommandListener
{

    public Form          form;
    public Command       saveCommand;
    public Command       cancelCommand;
    public TextField     serverField;
    public static String serverLink;
    public static String[] parsedLines;

    static {
        Static.regClass(101);
        cinitclone();
    }

    public kim_menu_customsv()
    {
        form = new Form("Nhập Link Server");
        // The field caps the link at 5000 characters and shows serverLink as it was when this form
        // was built.
        serverField = new TextField("Phân biệt chữ thường chữ in hoa:", serverLink, 5000, TextField.ANY);
        form.append(serverField);
        form.append("");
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
            // parsedLines is rebuilt on every save, so anything reading it afterwards sees the
            // pieces of the latest link.
            serverLink = serverField.getString();
            kim_menu_muanlk1.getInstance().writeString("customserver", serverLink);
            parsedLines = splitLines(serverLink, "/n");
            Display.getDisplay(GameMidlet.instance).setCurrent(GameContext.canvas);
        }
        if (command == cancelCommand)
            Display.getDisplay(GameMidlet.instance).setCurrent(GameContext.canvas);
    }

    /**
     * Same algorithm as the party form's splitLines. The two-character delimiter "/n" is appended
     * when missing, so "x/ny" yields ["x", "y"].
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
        // A missing key gives an empty link, so the field starts blank and splitLines still
        // receives a string.
        serverLink = kim_menu_muanlk1.getInstance().readString("customserver") != null? kim_menu_muanlk1.getInstance().readString("customserver"):"";
        parsedLines = splitLines(serverLink, "/n");
    }

    /**
     * Leaves serverLink null, so cinitclone must run again before a new form or a split reads it.
     */
    public static void clears()
    {
        serverLink = null;
        parsedLines = null;
    }
}
