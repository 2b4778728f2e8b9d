/*
 * Form with a twelve-entry multiple-choice list whose selections are kept as twelve static
 * booleans and persisted as record 1 of the RMS store "muanlk". The constructor loads the
 * booleans, builds the choices and ticks them from the flags. Saving reads the ticks back, writes
 * all twelve in the same order and returns to the game canvas. kim_muanlk polls the flags on its
 * own thread, so a saved change takes effect on its next pass.
 */
import game.GameMidlet;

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

public final class kim_menu_muanlk4 implements CommandListener {
    /**
     * Flag N mirrors choice index N-1 of optionGroup: optionFlag1 is "Vải 4" and optionFlag12 is
     * "Mp 15k". Storage keeps the same order.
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
	public static String emptyText;
	public Form form = new Form("Chọn NL Cần Mua");
	public Command saveCommand;
	public Command cancelCommand;
	public Command helpCommand;
	/**
	 * MULTIPLE lets any subset be ticked; the ticks are read back with getSelectedFlags.
	 */
	public ChoiceGroup optionGroup = new ChoiceGroup("Có thể chọn nhiều", ChoiceGroup.MULTIPLE);
	public String tickerText="";

	static {
		Static.regClass(105);
		// Class initialisation clears every flag before the first constructor overwrites them from
		// storage.
		cinitclone();
	}

	public kim_menu_muanlk4() {
		Ticker ticker = new Ticker(tickerText);
		this.form.setTicker(ticker);

		// Load errors are only printed: flags read before the failure keep their new values, the
		// rest keep their previous ones, and the form is still built below.
		try {
			RecordStore recordStore = RecordStore.openRecordStore("muanlk", true);
			if (recordStore.getNumRecords() > 0) {
				byte[] data = recordStore.getRecord(1);
				ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
				DataInputStream inputStream = new DataInputStream(byteArrayInputStream);
				// Each boolean is one byte, read in the order commandAction writes them; a record
				// shorter than twelve bytes stops part way with an EOFException.
				this.optionFlag1 = inputStream.readBoolean();
				this.optionFlag2 = inputStream.readBoolean();
				this.optionFlag3 = inputStream.readBoolean();
				this.optionFlag4 = inputStream.readBoolean();
				this.optionFlag5 = inputStream.readBoolean();
				this.optionFlag6 = inputStream.readBoolean();
				this.optionFlag7 = inputStream.readBoolean();
				this.optionFlag8 = inputStream.readBoolean();
				this.optionFlag9 = inputStream.readBoolean();
				this.optionFlag10 = inputStream.readBoolean();
				this.optionFlag11 = inputStream.readBoolean();
				this.optionFlag12 = inputStream.readBoolean();
			}
			recordStore.closeRecordStore();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// All twelve choices must be appended before setSelectedIndex, which needs the index to
		// exist.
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
		this.optionGroup.setSelectedIndex(0, this.optionFlag1);
		this.optionGroup.setSelectedIndex(1, this.optionFlag2);
		this.optionGroup.setSelectedIndex(2, this.optionFlag3);
		this.optionGroup.setSelectedIndex(3, this.optionFlag4);
		this.optionGroup.setSelectedIndex(4, this.optionFlag5);
		this.optionGroup.setSelectedIndex(5, this.optionFlag6);
		this.optionGroup.setSelectedIndex(6, this.optionFlag7);
		this.optionGroup.setSelectedIndex(7, this.optionFlag8);
		this.optionGroup.setSelectedIndex(8, this.optionFlag9);
		this.optionGroup.setSelectedIndex(9, this.optionFlag10);
		this.optionGroup.setSelectedIndex(10, this.optionFlag11);
		this.optionGroup.setSelectedIndex(11, this.optionFlag12);

		this.form.append(this.optionGroup);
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
			// getSelectedFlags needs an array at least as long as the group; entries past the
			// twelve choices are set false and ignored.
			boolean[] selectedOptions = new boolean[100];
			this.optionGroup.getSelectedFlags(selectedOptions);
			this.optionFlag1 = selectedOptions[0];
			this.optionFlag2 = selectedOptions[1];
			this.optionFlag3 = selectedOptions[2];
			this.optionFlag4 = selectedOptions[3];
			this.optionFlag5 = selectedOptions[4];
			this.optionFlag6 = selectedOptions[5];
			this.optionFlag7 = selectedOptions[6];
			this.optionFlag8 = selectedOptions[7];
			this.optionFlag9 = selectedOptions[8];
			this.optionFlag10 = selectedOptions[9];
			this.optionFlag11 = selectedOptions[10];
			this.optionFlag12 = selectedOptions[11];

			RecordStore recordStore = null;
			try {
				recordStore = RecordStore.openRecordStore("muanlk", true);
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
				dataOutputStream.writeBoolean(this.optionFlag1);
				dataOutputStream.writeBoolean(this.optionFlag2);
				dataOutputStream.writeBoolean(this.optionFlag3);
				dataOutputStream.writeBoolean(this.optionFlag4);
				dataOutputStream.writeBoolean(this.optionFlag5);
				dataOutputStream.writeBoolean(this.optionFlag6);
				dataOutputStream.writeBoolean(this.optionFlag7);
				dataOutputStream.writeBoolean(this.optionFlag8);
				dataOutputStream.writeBoolean(this.optionFlag9);
				dataOutputStream.writeBoolean(this.optionFlag10);
				dataOutputStream.writeBoolean(this.optionFlag11);
				dataOutputStream.writeBoolean(this.optionFlag12);
				// The resulting record is twelve bytes, one per flag.
				byte[] data = byteArrayOutputStream.toByteArray();
				// Replaces record 1 when it exists, otherwise adds it; in a fresh store the first
				// added record gets id 1, which is the id the constructor reads.
				if (recordStore.getNumRecords() > 0) {
					recordStore.setRecord(1, data, 0, data.length);
				} else {
					recordStore.addRecord(data, 0, data.length);
				}

				recordStore.closeRecordStore();
			} catch (Exception exception) {
				exception.printStackTrace();
				if (recordStore != null)
					try { recordStore.closeRecordStore(); } catch (Exception e) { }
			}

			// Returns to the game canvas whether or not the save succeeded.
			Display.getDisplay(GameMidlet.instance).setCurrent(GameMain.instance);
		}

		// Cancel leaves the flags and storage unchanged, but the ticks changed on this form remain
		// visible the next time it is shown.
		if (command == this.cancelCommand) {
			Display.getDisplay(GameMidlet.instance).setCurrent(GameMain.instance);
		}
	}
	/**
	 * These defaults remain in effect when the store has no record yet.
	 */
	public static void cinitclone() {
		optionFlag1 = false;
		optionFlag2 = false;
		optionFlag3 = false;
		optionFlag4 = false;
		optionFlag5 = false;
		optionFlag6 = false;
		optionFlag7 = false;
		optionFlag8 = false;
		optionFlag9 = false;
		optionFlag10 = false;
		optionFlag11 = false;
		optionFlag12 = false;

		emptyText = "";
	}

	/**
	 * Unlike cinitclone, this leaves emptyText null.
	 */
	public static void clears() {
		optionFlag1 = false;
		optionFlag2 = false;
		optionFlag3 = false;
		optionFlag4 = false;
		optionFlag5 = false;
		optionFlag6 = false;
		optionFlag7 = false;
		optionFlag8 = false;
		optionFlag9 = false;
		optionFlag10 = false;
		optionFlag11 = false;
		optionFlag12 = false;

		emptyText = null;
	}
}
