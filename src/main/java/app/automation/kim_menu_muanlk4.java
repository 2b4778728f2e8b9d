/*
 * A form of twelve multiple-choice checkboxes whose state lives in the static flags optionFlag1 to
 * optionFlag12. The flags are saved as twelve booleans in record 1 of the store "muanlk". The
 * constructor loads that record, when it exists, into the flags, then appends the twelve choices
 * and checks each one from its flag, so choice index i maps to optionFlag(i+1). Save reads the
 * selections back, rewrites the record in the same order and returns to the main display; cancel
 * returns without any change. kim_muanlk reads these flags to decide which buyItem requests to
 * send.
 */
package app.automation;

import app.automation.game.GameMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Ticker;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;

public final class kim_menu_muanlk4 implements CommandListener {
    public Form          form;

    public Command       saveCommand;

    public Command       cancelCommand;
    public Command       autoMobsCommand;

    /**
     * MULTIPLE lets any combination of the twelve choices be checked at once.
     */
    public ChoiceGroup   optionGroup;

    /**
     * Each flag's position must match in three places: the read order in the constructor, the
     * write order in commandAction and the append order of the choices. optionFlag1 is choice
     * index 0 and also the first byte of the record.
     */
    public static boolean optionFlag1;

    public static boolean optionFlag2;

    public static boolean optionFlag3;

    public static boolean optionFlag4;

    public static boolean optionFlag5;

    public static boolean optionFlag6;

    public static boolean optionFlag7;

    public static boolean optionFlag8;

    public static boolean optionFlag9;

    public static boolean optionFlag10;

    public static boolean optionFlag11;

    public static boolean optionFlag12;

    public static String  selection;

    /**
     * The Ticker receives this value when the form is built. Assigning a new string to the field
     * afterwards does not change the ticker that was created.
     */
    public String         tickerText;

    static {
        // Class initialization sets every flag to false through cinitclone, before the first
        // constructor call replaces them with stored values.
        Static.regClass(105);
        cinitclone();
    }

    public kim_menu_muanlk4() {
        this.optionGroup = new ChoiceGroup("Có thể chọn nhiều", ChoiceGroup.MULTIPLE);
        this.tickerText = "";
        this.form = new Form("Chọn NL Cần Mua");
        this.form.setTicker(new Ticker(this.tickerText));
        try {
            final RecordStore recordStore = RecordStore
                    .openRecordStore("muanlk", true);
            // The record is expected to hold twelve one-byte booleans. If it is shorter,
            // readBoolean throws partway through, which is caught below, and only the flags read
            // before that point take stored values.
            if (recordStore.getNumRecords() > 0) {
                final byte[] data = recordStore.getRecord(1);
                final DataInputStream dis = new DataInputStream(
                        new ByteArrayInputStream(data));
                kim_menu_muanlk4.optionFlag1 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag2 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag3 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag4 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag5 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag6 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag7 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag8 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag9 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag10 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag11 = dis.readBoolean();
                kim_menu_muanlk4.optionFlag12 = dis.readBoolean();

            }
            recordStore.closeRecordStore();
        } catch (final Exception e) {
            // Any failure only prints a trace; the form is still built from whatever the flags
            // hold.
            e.printStackTrace();
        }
        // The order in which choices are appended sets the index mapping used by both
        // setSelectedIndex and getSelectedFlags below.
        this.optionGroup.append("Vải 4", null);
        this.optionGroup.append("Vải 5", null);
        this.optionGroup.append("Sắt 4", null);
        this.optionGroup.append("Sắt 5", null);
        this.optionGroup.append("Ngọc 4", null);
        this.optionGroup.append("Ngọc 5", null);
        this.optionGroup.append("Gỗ 4", null);
        this.optionGroup.append("Gỗ 5", null);
        this.optionGroup.append("Da mềm 4", null);
        this.optionGroup.append("Da mềm 5", null);
        this.optionGroup.append("Hp 15K", null);
        this.optionGroup.append("Mp 15k", null);
        
        // The choices must exist before their selection can be set, which is why this comes after
        // the appends.
        this.optionGroup.setSelectedIndex(0,
                kim_menu_muanlk4.optionFlag1);
        this.optionGroup.setSelectedIndex(1,
                kim_menu_muanlk4.optionFlag2);
        this.optionGroup.setSelectedIndex(2,
                kim_menu_muanlk4.optionFlag3);
        this.optionGroup.setSelectedIndex(3,
                kim_menu_muanlk4.optionFlag4);
        this.optionGroup.setSelectedIndex(4,
                kim_menu_muanlk4.optionFlag5);
        this.optionGroup.setSelectedIndex(5,
                kim_menu_muanlk4.optionFlag6);
        this.optionGroup.setSelectedIndex(6,
                kim_menu_muanlk4.optionFlag7);
        this.optionGroup.setSelectedIndex(7,
                kim_menu_muanlk4.optionFlag8);
        this.optionGroup.setSelectedIndex(8,
                kim_menu_muanlk4.optionFlag9);
        this.optionGroup.setSelectedIndex(9,
                kim_menu_muanlk4.optionFlag10);
        this.optionGroup.setSelectedIndex(10,
                kim_menu_muanlk4.optionFlag11);
        this.optionGroup.setSelectedIndex(11,
                kim_menu_muanlk4.optionFlag12);
        this.form.append(this.optionGroup);
        this.saveCommand = new Command("Lưu", Command.OK, 1);
        this.form.addCommand(this.saveCommand);
        this.cancelCommand = new Command("Hủy", Command.EXIT, 1);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
    }

    public final void show() {
        Display.getDisplay(GameMidlet.instance)
                .setCurrent(this.form);
    }
    

    @Override
    public void commandAction(final Command cmd, final Displayable display) {
        if (cmd == this.saveCommand) {
            // getSelectedFlags needs an array at least as long as the number of choices; only the
            // first twelve entries are read.
            final boolean[] selectedOptions = new boolean[100];
            this.optionGroup.getSelectedFlags(selectedOptions);
            // The static flags are updated before the write is attempted, so they change even if
            // storing fails.
            kim_menu_muanlk4.optionFlag1 = selectedOptions[0];
            kim_menu_muanlk4.optionFlag2 = selectedOptions[1];
            kim_menu_muanlk4.optionFlag3 = selectedOptions[2];
            kim_menu_muanlk4.optionFlag4 = selectedOptions[3];
            kim_menu_muanlk4.optionFlag5 = selectedOptions[4];
            kim_menu_muanlk4.optionFlag6 = selectedOptions[5];
            kim_menu_muanlk4.optionFlag7 = selectedOptions[6];
            kim_menu_muanlk4.optionFlag8 = selectedOptions[7];
            kim_menu_muanlk4.optionFlag9 = selectedOptions[8];
            kim_menu_muanlk4.optionFlag10 = selectedOptions[9];
            kim_menu_muanlk4.optionFlag11 = selectedOptions[10];
            kim_menu_muanlk4.optionFlag12 = selectedOptions[11];
            try {
                final RecordStore recordStore = RecordStore
                        .openRecordStore("muanlk", true);
                try {
                    // Twelve writeBoolean calls produce a twelve-byte array in the same order the
                    // constructor reads it.
                    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    final DataOutputStream dos = new DataOutputStream(baos);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag1);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag2);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag3);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag4);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag5);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag6);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag7);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag8);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag9);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag10);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag11);
                    dos.writeBoolean(kim_menu_muanlk4.optionFlag12);
                    final byte[] data = baos.toByteArray();
                    // The existing record 1 is replaced; a store that is still empty gets its
                    // first record added.
                    if (recordStore.getNumRecords() > 0) {
                        recordStore.setRecord(1, data, 0, data.length);
                    } else {
                        recordStore.addRecord(data, 0, data.length);
                    }
                } finally {
                    // The store is closed whether serializing or writing succeeds or fails.
                    recordStore.closeRecordStore();
                }
            } catch (final Exception e2) {
                e2.printStackTrace();
            }
            // The display returns to the main screen even after a storage failure.
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(GameState.mainDisplay);
        }
        if (cmd == this.cancelCommand) {
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(GameState.mainDisplay);
        }
    }


    /**
     * Called from the static block. It runs before the constructor loads the flags, so missing
     * storage leaves every choice unchecked.
     */
    public static void cinitclone() {
        kim_menu_muanlk4.optionFlag1 = false;
        kim_menu_muanlk4.optionFlag2 = false;
        kim_menu_muanlk4.optionFlag3 = false;
        kim_menu_muanlk4.optionFlag4 = false;
        kim_menu_muanlk4.optionFlag5 = false;
        kim_menu_muanlk4.optionFlag6 = false;
        kim_menu_muanlk4.optionFlag7 = false;
        kim_menu_muanlk4.optionFlag8 = false;
        kim_menu_muanlk4.optionFlag9 = false;
        kim_menu_muanlk4.optionFlag10 = false;
        kim_menu_muanlk4.optionFlag11 = false;
        kim_menu_muanlk4.optionFlag12 = false;
        kim_menu_muanlk4.selection = "";
    }

    /**
     * Unlike cinitclone, this sets selection to null. The checkboxes of a form that already exists
     * keep their current state.
     */
    public static void clears() {
        kim_menu_muanlk4.optionFlag1 = false;
        kim_menu_muanlk4.optionFlag2 = false;
        kim_menu_muanlk4.optionFlag3 = false;
        kim_menu_muanlk4.optionFlag4 = false;
        kim_menu_muanlk4.optionFlag5 = false;
        kim_menu_muanlk4.optionFlag6 = false;
        kim_menu_muanlk4.optionFlag7 = false;
        kim_menu_muanlk4.optionFlag8 = false;
        kim_menu_muanlk4.optionFlag9 = false;
        kim_menu_muanlk4.optionFlag10 = false;
        kim_menu_muanlk4.optionFlag11 = false;
        kim_menu_muanlk4.optionFlag12 = false;
        kim_menu_muanlk4.selection = null;
    }
}
