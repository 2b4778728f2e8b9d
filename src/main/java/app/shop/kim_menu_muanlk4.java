package app.shop;

import app.shop.game.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Ticker;
import javax.microedition.rms.RecordStore;

// Form for choosing which materials to buy; choices are kept in the "muanlk" record store
public final class kim_menu_muanlk4 implements CommandListener
{
    public Form form = new Form("Chọn NL Cần Mua");
    public Command saveCommand, cancelCommand, helpCommand;

    public ChoiceGroup optionGroup = new ChoiceGroup("Có thể chọn nhiều", ChoiceGroup.MULTIPLE);
    /**
     * option1..option12 map in order to the twelve choices and to the twelve bytes of record 1 in
     * "muanlk". The buy loop in kim_muanlk reads them.
     */
    public static boolean option1, option2, option3,
                            option4, option5, option6,
                            option7, option8, option9,
                            option10,
                            option11, option12;
    public static String title;
    public String ticker = "";

    static {
        Static.regClass(105);
        cinitclone();
    }

    public kim_menu_muanlk4()
    {
        form.setTicker(new Ticker(ticker));
        try {
            // Opened with create=true, so a missing store is created empty and the current option
            // values are kept.
            RecordStore rs = RecordStore.openRecordStore("muanlk", true);
            if (rs.getNumRecords() > 0) {
                byte[] data = rs.getRecord(1);
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream dis = new DataInputStream(bais);
                // The read order must match the write order in commandAction. A record shorter
                // than 12 bytes throws EOFException, caught below; later options then keep their
                // prior values and the store is left open.
                option1 = dis.readBoolean();
                option2 = dis.readBoolean();
                option3 = dis.readBoolean();
                option4 = dis.readBoolean();
                option5 = dis.readBoolean();
                option6 = dis.readBoolean();
                option7 = dis.readBoolean();
                option8 = dis.readBoolean();
                option9 = dis.readBoolean();
                option10 = dis.readBoolean();
                option11 = dis.readBoolean();
                option12 = dis.readBoolean();
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Append order fixes the indexes 0..11 that setSelectedIndex and getSelectedFlags use.
        optionGroup.append("Vải 4", null);
        optionGroup.append("Vải 5", null);
        optionGroup.append("Sắt 4", null);
        optionGroup.append("Sắt 5", null);
        optionGroup.append("Ngọc 4", null);
        optionGroup.append("Ngọc 5", null);
        optionGroup.append("Gỗ 4", null);
        optionGroup.append("Gỗ 5", null);
        optionGroup.append("Da mềm 4", null);
        optionGroup.append("Da mềm 5", null);
        optionGroup.append("Hp 15K", null);
        optionGroup.append("Mp 15k", null);

        optionGroup.setSelectedIndex(0, option1);
        optionGroup.setSelectedIndex(1, option2);
        optionGroup.setSelectedIndex(2, option3);
        optionGroup.setSelectedIndex(3, option4);
        optionGroup.setSelectedIndex(4, option5);
        optionGroup.setSelectedIndex(5, option6);
        optionGroup.setSelectedIndex(6, option7);
        optionGroup.setSelectedIndex(7, option8);
        optionGroup.setSelectedIndex(8, option9);
        optionGroup.setSelectedIndex(9, option10);
        optionGroup.setSelectedIndex(10, option11);
        optionGroup.setSelectedIndex(11, option12);
        form.append(optionGroup);
        saveCommand = new Command("Lưu", Command.OK, 1);
        form.addCommand(saveCommand);

        cancelCommand = new Command("Hủy", Command.EXIT, 1);
        form.addCommand(cancelCommand);

        form.setCommandListener(this);
    }

    public final void show() { Display.getDisplay(GameMidlet.instance).setCurrent(form); };

    @Override
    public void commandAction(Command command, Displayable displayable)
    {
        if (command == saveCommand)
        {
            // getSelectedFlags needs an array at least as long as the 12 choices. Entries past
            // index 11 are set false and ignored.
            boolean[] selectedOptions = new boolean[100];
            optionGroup.getSelectedFlags(selectedOptions);

            option1 = selectedOptions[0];
            option2 = selectedOptions[1];
            option3 = selectedOptions[2];
            option4 = selectedOptions[3];
            option5 = selectedOptions[4];
            option6 = selectedOptions[5];
            option7 = selectedOptions[6];
            option8 = selectedOptions[7];
            option9 = selectedOptions[8];
            option10 = selectedOptions[9];
            option11 = selectedOptions[10];
            option12 = selectedOptions[11];

            try {
                RecordStore rs = RecordStore.openRecordStore("muanlk", true);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(baos);
                // One byte per option, 12 in all, in the order the constructor reads them.
                dos.writeBoolean(option1);
                dos.writeBoolean(option2);
                dos.writeBoolean(option3);
                dos.writeBoolean(option4);
                dos.writeBoolean(option5);
                dos.writeBoolean(option6);
                dos.writeBoolean(option7);
                dos.writeBoolean(option8);
                dos.writeBoolean(option9);
                dos.writeBoolean(option10);
                dos.writeBoolean(option11);
                dos.writeBoolean(option12);

                byte[] data = baos.toByteArray();
                // Record 1 is the only record; the first save adds it.
                if (rs.getNumRecords() > 0) {
                    rs.setRecord(1, data, 0, data.length);
                } else {
                    rs.addRecord(data, 0, data.length);
                }

                rs.closeRecordStore();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The in-memory options are already updated, so the new choices apply for this session
            // even if storing fails.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
        if (command == cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
        }
    }
    /**
     * Until a saved record is read, nothing is selected.
     */
    public static void cinitclone()
    {
        option1 = false;
        option2 = false;
        option3 = false;
        option4 = false;
        option5 = false;
        option6 = false;
        option7 = false;
        option8 = false;
        option9 = false;
        option10 = false;
        option11 = false;
        option12 = false;
        title = "";
    }
    /**
     * Unlike cinitclone, this leaves title null.
     */
    public static void clears()
    {
        option1 = false;
        option2 = false;
        option3 = false;
        option4 = false;
        option5 = false;
        option6 = false;
        option7 = false;
        option8 = false;
        option9 = false;
        option10 = false;
        option11 = false;
        option12 = false;
        title = null;
    }
    
}
