package app.shop;

import app.shop.game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

// Form for editing the ten saved item texts ("mac1".."mac10")
public final class kim_menu_macdo implements CommandListener
{
    /**
     * Bound to GameMidlet.instance through show(); the command handlers below always return to
     * GameState.canvas.
     */
    public Form form = new Form("Danh Sách ITEM");

    public Command saveCommand;
    public Command cancelCommand;

    public TextField item1Field, item2Field, item3Field,
                        item4Field, item5Field, item6Field,
                        item7Field, item8Field, item9Field, item10Field;
    /**
     * The texts are static so they outlive any one form. The constructor seeds the fields from
     * them and save writes them back, so a new form shows the last saved values.
     */
    public static String item1Text, 
                        item2Text,
                        item3Text,
                        item4Text,
                        item5Text,
                        item6Text,
                        item7Text,
                        item8Text,
                        item9Text,
                        item10Text;

    /**
     * The ten texts are split in turn from mac1 to mac10, and each split replaces this array.
     * After a load or a save it holds the lines of item 10. The sender thread cycles through this
     * array.
     */
    public static String[] itemLines;

    static {
        // Runs during class initialization, so the ten texts are read from storage before the
        // first form is built. Reading also creates the storage singleton, which starts its sender
        // thread.
        Static.regClass(102);
        cinitclone();
    }

    public kim_menu_macdo()
    {
        form.append("");

        // Each field holds up to 5000 characters. A null text, as after clears(), shows as an
        // empty field.
        item1Field = new TextField("ITEM 1:", item1Text, 5000, TextField.ANY);
        form.append(item1Field);
        item2Field = new TextField("ITEM 2:", item2Text, 5000, TextField.ANY);
        form.append(item2Field);
        item3Field = new TextField("ITEM 3:", item3Text, 5000, TextField.ANY);
        form.append(item3Field);
        item4Field = new TextField("ITEM 4:", item4Text, 5000, TextField.ANY);
        form.append(item4Field);
        item5Field = new TextField("ITEM 5:", item5Text, 5000, TextField.ANY);
        form.append(item5Field);
        item6Field = new TextField("ITEM 6:", item6Text, 5000, TextField.ANY);
        form.append(item6Field);
        item7Field = new TextField("ITEM 7:", item7Text, 5000, TextField.ANY);
        form.append(item7Field);
        item8Field = new TextField("ITEM 8:", item8Text, 5000, TextField.ANY);
        form.append(item8Field);
        item9Field = new TextField("ITEM 9:", item9Text, 5000, TextField.ANY);
        form.append(item9Field);
        item10Field = new TextField("ITEM 10:", item10Text, 5000, TextField.ANY);
        form.append(item10Field);

        saveCommand = new Command("Lưu", Command.OK, 1);
        form.addCommand(saveCommand);

        cancelCommand = new Command("Hủy", Command.EXIT, 1);
        form.addCommand(cancelCommand);

        form.setCommandListener(this);
    }

    public final void show() {
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    @Override
    public void commandAction(Command command, Displayable displayable)
    {
        // Each field is read, stored under its own key ("mac1".."mac10") and split, in that order.
        // itemLines therefore ends as the split of item 10, and the screen switches back only
        // after all ten writes.
        if (command == saveCommand)
        {
            item1Text = item1Field.getString();
            kim_menu_muanlk1.getInstance().writeString("mac1", item1Text);
            itemLines = kim_menu_macdo.splitLines(item1Text, "/n");
            if (command == saveCommand)
            {
                item2Text = item2Field.getString();
                kim_menu_muanlk1.getInstance().writeString("mac2", item2Text);
                itemLines = kim_menu_macdo.splitLines(item2Text, "/n");
                if (command == saveCommand)
                {
                    item3Text = item3Field.getString();
                    kim_menu_muanlk1.getInstance().writeString("mac3", item3Text);
                    itemLines = kim_menu_macdo.splitLines(item3Text, "/n");
                    if (command == saveCommand)
                    {
                        item4Text = item4Field.getString();
                        kim_menu_muanlk1.getInstance().writeString("mac4", item4Text);
                        itemLines = kim_menu_macdo.splitLines(item4Text, "/n");
                        if (command == saveCommand)
                        {
                            item5Text = item5Field.getString();
                            kim_menu_muanlk1.getInstance().writeString("mac5", item5Text);
                            itemLines = kim_menu_macdo.splitLines(item5Text, "/n");
                            if (command == saveCommand)
                            {
                                item6Text = item6Field.getString();
                                kim_menu_muanlk1.getInstance().writeString("mac6", item6Text);
                                itemLines = kim_menu_macdo.splitLines(item6Text, "/n");
                                if (command == saveCommand)
                                {
                                    item7Text = item7Field.getString();
                                    kim_menu_muanlk1.getInstance().writeString("mac7", item7Text);
                                    itemLines = kim_menu_macdo.splitLines(item7Text, "/n");
                                    if (command == saveCommand)
                                    {
                                        item8Text = item8Field.getString();
                                        kim_menu_muanlk1.getInstance().writeString("mac8", item8Text);
                                        itemLines = kim_menu_macdo.splitLines(item8Text, "/n");
                                        if (command == saveCommand)
                                        {
                                            item9Text = item9Field.getString();
                                            kim_menu_muanlk1.getInstance().writeString("mac9", item9Text);
                                            itemLines = kim_menu_macdo.splitLines(item9Text, "/n");
                                            if (command == saveCommand)
                                            {
                                                item10Text = item10Field.getString();
                                                kim_menu_muanlk1.getInstance().writeString("mac10", item10Text);
                                                itemLines = kim_menu_macdo.splitLines(item10Text, "/n");
                                                // Returns to the game screen only after the tenth
                                                // text is stored.
                                                Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cancel leaves the static texts and stored values unchanged. Any edits stay only in this
        // form's fields.
        if (command == cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }

    // Splits input on the delimiter; a trailing delimiter is appended if missing
    public static String[] splitLines(String input, String delimeter)
    {
        // The delimiter must be non-empty; with an empty one the search position never advances. A
        // null input throws at endsWith.
        Vector vector = new Vector();
        // The trailing delimiter makes the last piece end at a match, so the loop needs no tail
        // case. Example: "a/nb" becomes "a/nb/n" and yields {"a","b"}. "a/n/nb" yields
        // {"a","","b"}, since empty pieces are kept. "" yields {""}, so the result is never empty.
        if (!input.endsWith(delimeter)) {
            input = (new StringBuilder()).append(input).append("").append(delimeter).toString();
        }
        int i = 0;
        for (int pos = input.indexOf(delimeter); pos != -1; pos = input.indexOf(delimeter, i))
        {
            vector.addElement(input.substring(i, pos));
            // Skips past the whole delimiter, which is 2 characters for "/n".
            i = pos + delimeter.length();
        }

        String[] result = new String[vector.size()];
        vector.copyInto(result);
        return result;
    }

    /**
     * Each key falls back to a fixed placeholder text when nothing is stored under it. The splits
     * run in order, so itemLines ends holding item 10's lines.
     */
    public static void cinitclone() {
        item1Text = kim_menu_muanlk1.getInstance().readString("mac1") != null ? kim_menu_muanlk1.getInstance().readString("mac1") : "aaaa";
    	itemLines = splitLines(item1Text, "/n");
    	item2Text = kim_menu_muanlk1.getInstance().readString("mac2") != null ? kim_menu_muanlk1.getInstance().readString("mac2") : "bbbb";
    	itemLines = splitLines(item2Text, "/n");
    	item3Text = kim_menu_muanlk1.getInstance().readString("mac3") != null ? kim_menu_muanlk1.getInstance().readString("mac3") : "cccc";
    	itemLines = splitLines(item3Text, "/n");
    	item4Text = kim_menu_muanlk1.getInstance().readString("mac4") != null ? kim_menu_muanlk1.getInstance().readString("mac4") : "dddd";
    	itemLines = splitLines(item4Text, "/n");
    	item5Text = kim_menu_muanlk1.getInstance().readString("mac5") != null ? kim_menu_muanlk1.getInstance().readString("mac5") : "eeee";
    	itemLines = splitLines(item5Text, "/n");
    	item6Text = kim_menu_muanlk1.getInstance().readString("mac6") != null ? kim_menu_muanlk1.getInstance().readString("mac6") : "ffff";
    	itemLines = splitLines(item6Text, "/n");
    	item7Text = kim_menu_muanlk1.getInstance().readString("mac7") != null ? kim_menu_muanlk1.getInstance().readString("mac7") : "gggg";
    	itemLines = splitLines(item7Text, "/n");
    	item8Text = kim_menu_muanlk1.getInstance().readString("mac8") != null ? kim_menu_muanlk1.getInstance().readString("mac8") : "hhhh";
    	itemLines = splitLines(item8Text, "/n");
    	item9Text = kim_menu_muanlk1.getInstance().readString("mac9") != null ? kim_menu_muanlk1.getInstance().readString("mac9") : "jjjj";
    	itemLines = splitLines(item9Text, "/n");
    	item10Text = kim_menu_muanlk1.getInstance().readString("mac10") != null ? kim_menu_muanlk1.getInstance().readString("mac10") : "kkkk";
    	itemLines = splitLines(item10Text, "/n");
    }
    /**
     * Existing form fields keep their text. A form built after this shows empty fields, and
     * itemLines is null until the next load or save.
     */
    public static void clears()
    {
    item1Text = null;
    itemLines = null;
    item2Text = null;
    item3Text = null;
    item4Text = null;										
    item5Text = null;
    item6Text = null;
    item7Text = null;
    item8Text = null;
    item9Text = null;
    item10Text = null;
    }
    
}
