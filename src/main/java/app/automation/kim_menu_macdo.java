/*
 * Holds ten editable text entries that are saved between runs and supply the lines that
 * kim_menu_muanlk2 posts. At class load, cinitclone reads each entry from the record stores "mac1"
 * to "mac10" through the kim_menu_muanlk1 singleton, using fixed four-letter defaults when a store
 * is absent. The constructor builds a form whose ten fields start from those static values, and
 * show puts that form on screen. The save command copies every field back into the statics, writes
 * each one to storage, re-splits it into lines and returns to the main display. Each split
 * overwrites lines, so after a load or a save lines holds the pieces of the tenth entry.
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

/**
 * Acts as the listener for its own form, so both commands added in the constructor arrive at
 * commandAction.
 */
public final class kim_menu_macdo implements CommandListener
{
    /**
     * Built once per instance in the constructor; show displays this same object each time.
     */
    public Form               form;
    public Command            saveCommand;
    public Command            cancelCommand;
    public TextField          item1Field;
    /**
     * The entry texts are static so they outlive any one form, and a newly built form opens with
     * the last loaded or saved text.
     */
    public static String      item1Text;
    /**
     * Holds the result of the most recent splitLines call. Every load and every save assigns it
     * ten times in order 1 to 10, so it ends as the split of item10Text. kim_menu_muanlk2 reads it
     * by index modulo its length.
     */
    public static String[]    lines;
    public TextField          item2Field;
    public TextField          item3Field;
    public TextField          item4Field;
    public TextField          item5Field;
    public TextField          item6Field;
    public TextField          item7Field;
    public TextField          item8Field;
    public TextField          item9Field;
    public TextField          item10Field;
    /**
     * Entries two to ten follow the same rules as item1Text and are stored under "mac2" to
     * "mac10".
     */
    public static String      item2Text;
    public static String      item3Text;
    public static String      item4Text;
    public static String      item5Text;
    public static String      item6Text;
    public static String      item7Text;
    public static String      item8Text;
    public static String      item9Text;
    public static String      item10Text;
    
    static {
        // The class is registered first, and then the stored values are loaded during class
        // initialization, so they are in place before any form is built.
        Static.regClass(102);
        // cinitclone calls kim_menu_muanlk1.getInstance(). On first use, that call initializes
        // kim_menu_muanlk1, which builds the kim_menu_muanlk4 form, and it also starts the
        // rotation thread. Loading this class therefore sets all of that in motion.
        cinitclone();
    }

    public kim_menu_macdo()
    {
        // A blank string item is appended ahead of the fields, so the ten fields follow it on the
        // form.
        this.form = new Form("Danh Sách ITEM");
        this.form.append("");
        // Each field accepts up to 5000 characters of any input and is prefilled from its static.
        // After clears has set the statics to null, the fields start empty.
        this.item1Field = new TextField("ITEM 1:", kim_menu_macdo.item1Text,
        		5000, TextField.ANY);
        this.form.append(this.item1Field);
        this.item2Field = new TextField("ITEM 2:", kim_menu_macdo.item2Text,
        		5000, TextField.ANY);
        this.form.append(this.item2Field);
        this.item3Field = new TextField("ITEM 3:", kim_menu_macdo.item3Text,
        		5000, TextField.ANY);
        this.form.append(this.item3Field);
        this.item4Field = new TextField("ITEM 4:", kim_menu_macdo.item4Text,
        		5000, TextField.ANY);
        this.form.append(this.item4Field);
        this.item5Field = new TextField("ITEM 5:", kim_menu_macdo.item5Text,
        		5000, TextField.ANY);
        this.form.append(this.item5Field);
        this.item6Field = new TextField("ITEM 6:", kim_menu_macdo.item6Text,
        		5000, TextField.ANY);
        this.form.append(this.item6Field);
        this.item7Field = new TextField("ITEM 7:", kim_menu_macdo.item7Text,
        		5000, TextField.ANY);
        this.form.append(this.item7Field);
        this.item8Field = new TextField("ITEM 8:", kim_menu_macdo.item8Text,
        		5000, TextField.ANY);
        this.form.append(this.item8Field);
        this.item9Field = new TextField("ITEM 9:", kim_menu_macdo.item9Text,
        		5000, TextField.ANY);
        this.form.append(this.item9Field);
        this.item10Field = new TextField("ITEM 10:",
        		kim_menu_macdo.item10Text, 5000, TextField.ANY);
        this.form.append(this.item10Field);

        // The OK and EXIT command types let the device place the two commands, and both have
        // priority 1.
        this.saveCommand = new Command("Lưu", Command.OK, 1);
        this.form.addCommand(this.saveCommand);
        this.cancelCommand = new Command("Hủy", Command.EXIT, 1);
        this.form.addCommand(this.cancelCommand);
        // Without this call, neither command would reach commandAction.
        this.form.setCommandListener(this);
    }
    
    
    /**
     * The form is shown and this call returns right away; any edits come back later through
     * commandAction.
     */
    public final void show()
    {
        Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
    }


    /**
     * Every nested test compares the same command, so once the save command passes the first test,
     * all ten entries are handled in order. For each n, the field text goes into itemNText, is
     * written to "macN", and lines is recomputed; only after that does the display return to the
     * main screen. writeString swallows storage failures, so the statics still change even when a
     * write fails. The cancel command changes neither the statics nor storage.
     */
    @Override
    public void commandAction(Command cmd, Displayable display)
    {
        if (cmd == this.saveCommand) {
            kim_menu_macdo.item1Text = this.item1Field.getString();
            // The store names are "mac" followed by the field number, the same names cinitclone
            // reads at load time.
            kim_menu_muanlk1.getInstance().writeString("mac1",
            		kim_menu_macdo.item1Text);
            // The separator is the literal two-character text "/n". For example, "hi/nyo" splits
            // into {"hi","yo"}.
            kim_menu_macdo.lines = splitLines(kim_menu_macdo.item1Text, "/n");

            if (cmd == this.saveCommand) {
                kim_menu_macdo.item2Text = this.item2Field.getString();
                kim_menu_muanlk1.getInstance().writeString("mac2",
                		kim_menu_macdo.item2Text);
                kim_menu_macdo.lines = splitLines(kim_menu_macdo.item2Text,
                		"/n");

                if (cmd == this.saveCommand) {
                    kim_menu_macdo.item3Text = this.item3Field.getString();
                    kim_menu_muanlk1.getInstance().writeString("mac3",
                    		kim_menu_macdo.item3Text);
                    kim_menu_macdo.lines = splitLines(kim_menu_macdo.item3Text,
                    		"/n");

                    if (cmd == this.saveCommand) {
                        kim_menu_macdo.item4Text = this.item4Field.getString();
                        kim_menu_muanlk1.getInstance().writeString("mac4",
                        		kim_menu_macdo.item4Text);
                        kim_menu_macdo.lines = splitLines(
                        		kim_menu_macdo.item4Text, "/n");

                        if (cmd == this.saveCommand) {
                            kim_menu_macdo.item5Text = this.item5Field
                            		.getString();
                            kim_menu_muanlk1.getInstance().writeString("mac5",
                            		kim_menu_macdo.item5Text);
                            kim_menu_macdo.lines = splitLines(
                            		kim_menu_macdo.item5Text, "/n");

                            if (cmd == this.saveCommand) {
                                kim_menu_macdo.item6Text = this.item6Field
                                		.getString();
                                kim_menu_muanlk1.getInstance().writeString(
                                		"mac6", kim_menu_macdo.item6Text);
                                kim_menu_macdo.lines = splitLines(
                                		kim_menu_macdo.item6Text, "/n");

                                if (cmd == this.saveCommand) {
                                    kim_menu_macdo.item7Text = this.item7Field
                                    		.getString();
                                    kim_menu_muanlk1.getInstance()
                                    		.writeString("mac7",
                                    		kim_menu_macdo.item7Text);
                                    kim_menu_macdo.lines = splitLines(
                                    		kim_menu_macdo.item7Text, "/n");

                                    if (cmd == this.saveCommand) {
                                        kim_menu_macdo.item8Text = this.item8Field
                                        		.getString();
                                        kim_menu_muanlk1.getInstance()
                                        		.writeString("mac8",
                                        		kim_menu_macdo.item8Text);
                                        kim_menu_macdo.lines = splitLines(
                                        		kim_menu_macdo.item8Text, "/n");

                                        if (cmd == this.saveCommand) {
                                            kim_menu_macdo.item9Text = this.item9Field
                                            		.getString();
                                            kim_menu_muanlk1
                                            		.getInstance().writeString(
                                            		"mac9",
                                            		kim_menu_macdo.item9Text);
                                            kim_menu_macdo.lines = splitLines(
                                            		kim_menu_macdo.item9Text,
                                            		"/n");

                                            if (cmd == this.saveCommand) {
                                                kim_menu_macdo.item10Text = this.item10Field
                                                		.getString();
                                                kim_menu_muanlk1.getInstance()
                                                		.writeString("mac10",
                                                		kim_menu_macdo.item10Text);
                                                kim_menu_macdo.lines = splitLines(
                                                		kim_menu_macdo.item10Text, "/n");
                                                // The main display comes back only after all ten
                                                // entries have been stored and split.
                                                Display.getDisplay(
                                                		GameMidlet.instance)
                                                		.setCurrent(
                                                		GameState.mainDisplay);
                                                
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
        // This is a separate if rather than an else. For the save command it is false, so the
        // display is switched only once.
        if (cmd == this.cancelCommand)
            Display.getDisplay(GameMidlet.instance).setCurrent(
            		GameState.mainDisplay);
    }
    
    /*
     Method split line
     */
    public static String[] splitLines(String source, String splitter)
    {
        // Pieces are collected in source order. The splitter must be non-empty, and a null source
        // throws before any work is done.
        Vector<String> vector = new Vector<String>();
        // Adding a trailing splitter when one is missing means the last piece is emitted too. For
        // example, "a/nb" becomes "a/nb/n" and yields {"a","b"}, the same result as "a/nb/n".
        // Empty pieces are kept, so "a/n/nb" yields {"a","","b"}. An empty source becomes "/n" and
        // yields {""}, so the result always has at least one element.
        if (!source.endsWith(splitter))
            source = source + splitter;
        int offset = 0;
        // offset marks the start of the current piece and next marks the splitter that ends it.
        // The loop stops when no further splitter is found.
        int next = source.indexOf(splitter);
        do {
            if (next == -1)
                break;
            vector.addElement(source.substring(offset, next));
            // Skipping the full splitter length keeps its characters out of the next piece. With
            // "a/nb/n", offset moves from 0 to 2, and the second piece is "b".
            offset = next + splitter.length();
            next = source.indexOf(splitter, offset);
        } while (true);
        // copyInto fills the array in the order the Vector holds its elements.
        String[] result = new String[vector.size()];
        vector.copyInto(result);
        return result;
    }
    
    
    /**
     * Runs once during class initialization. Each entry reads its store twice: once to test for
     * null and once to take the value. A missing store, or a failure to read it, produces the
     * literal default instead.
     */
    public static void cinitclone()
    {
        item1Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac1") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac1")
        		: "aaaa";
        // The ten assignments to lines each replace the previous one, so only the split of
        // item10Text remains when this method finishes.
        lines = splitLines(item1Text, "/n");
        item2Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac2") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac2")
        		: "bbbb";
        lines = splitLines(item2Text, "/n");
        item3Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac3") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac3")
        		: "cccc";
        lines = splitLines(item3Text, "/n");
        item4Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac4") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac4")
        		: "dddd";
        lines = splitLines(item4Text, "/n");
        item5Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac5") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac5")
        		: "eeee";
        lines = splitLines(item5Text, "/n");
        item6Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac6") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac6")
        		: "ffff";
        lines = splitLines(item6Text, "/n");
        item7Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac7") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac7")
        		: "gggg";
        lines = splitLines(item7Text, "/n");
        item8Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac8") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac8")
        		: "hhhh";
        lines = splitLines(item8Text, "/n");
        item9Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac9") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac9")
        		: "jjjj";
        lines = splitLines(item9Text, "/n");
        item10Text = (kim_menu_muanlk1.getInstance()
        		.readString("mac10") != null) ? kim_menu_muanlk1
        		.getInstance().readString("mac10")
        		: "kkkk";
        lines = splitLines(item10Text, "/n");
    }
    
    
    /**
     * After this runs, lines is null until cinitclone or a save assigns it again, and any form
     * built in the meantime opens with empty fields.
     */
    public static void clears()
    {
        item1Text = null;
        lines = null;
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
