package app.shop;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import app.shop.game.GameMidlet;

/**
 * The forms, their saved keys and the chat rotations. A restart is the load path the MIDlet runs
 * again (clears, then cinitclone), reading the stores back (the headless emulator keeps them in
 * memory, the window on disk).
 */
public class FormsTest {

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	/** The emulator switches the display a moment after setCurrent. */
	static void assertShown(Displayable d) throws Exception {
		javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance);
		for (int i = 0; i < 100 && display.getCurrent() != d; i++) {
			Thread.sleep(10);
		}
		assertSame(d, display.getCurrent());
	}

	/**
	 * from 0 means one store named key; otherwise the stores are key+from to key+to. Missing
	 * stores throw and are skipped.
	 */
	static void drop(String key, int from, int to) {
		for (int i = from; i <= to; i++) {
			try {
				RecordStore.deleteRecordStore(from == 0 ? key : key + i);
			} catch (Exception e) {
			}
		}
	}

	static void waitForChat(String text) throws Exception {
		for (int i = 0; i < 200 && !text.equals(GameState.chatText); i++) {
			Thread.sleep(10);
		}
		assertEquals(text, GameState.chatText);
	}

	static String label(int row) {
		return ((MenuItem) GameState.menu.items.elementAt(row)).label;
	}

	@Test
	public void outfitTextsSurviveARestartButAnEmptyOneComesBackAsTheDefault() throws Exception {
		kim_menu_macdo form = new kim_menu_macdo();
		form.show();
		form.item1Field.setString("");
		// The separator is the two characters "/n", not a newline: "Áo/nNón" splits into "Áo" and
		// "Nón".
		form.item10Field.setString("Áo/nNón");
		form.commandAction(form.saveCommand, form.form);
		assertShown(GameState.canvas);
		assertEquals("", kim_menu_macdo.item1Text);
		kim_menu_macdo.clears();
		kim_menu_macdo.cinitclone();
		// An empty record reads back as no data, so the default returns.
		assertEquals("aaaa", kim_menu_macdo.item1Text);
		assertArrayEquals(new String[] { "Áo", "Nón" }, kim_menu_macdo.itemLines);
		// Deletes the stores and loads again so later tests get the defaults.
		drop("mac", 1, 10);
		kim_menu_macdo.cinitclone();
	}

	@Test
	public void partyNamesSurviveARestartAndDefaultToNull() {
		kim_ds_party form = new kim_ds_party();
		form.account1Field.setString("ban");
		form.account4Field.setString("a/nb");
		form.commandAction(form.saveCommand, form.form);
		kim_ds_party.clears();
		kim_ds_party.cinitclone();
		assertEquals("ban", kim_ds_party.account1);
		assertArrayEquals(new String[] { "a", "b" }, kim_ds_party.accountLines);
		drop("party", 1, 4);
		kim_ds_party.cinitclone();
		// The default is the four-letter string "null", not a null reference.
		assertEquals("null", kim_ds_party.account1);
	}

	@Test
	public void theCustomLinkIsSavedAndCancelSavesNothing() throws Exception {
		kim_menu_customsv form = new kim_menu_customsv();
		form.serverField.setString("http://localhost:8080/list");
		form.commandAction(form.saveCommand, form.form);
		kim_menu_customsv.clears();
		kim_menu_customsv.cinitclone();
		form = new kim_menu_customsv();
		assertEquals("http://localhost:8080/list", form.serverField.getString());
		// Cancel keeps the edit out of the store, so the reload gives back the saved link.
		form.serverField.setString("x");
		form.commandAction(form.cancelCommand, form.form);
		assertShown(GameState.canvas);
		kim_menu_customsv.cinitclone();
		assertEquals("http://localhost:8080/list", kim_menu_customsv.serverLink);
		drop("customserver", 0, 0);
		kim_menu_customsv.cinitclone();
	}

	@Test
	public void materialChoicesSurviveARestart() throws Exception {
		new kim_menu_muanlk3(4).perform();
		kim_menu_muanlk4 form = kim_menu_muanlk1.materialForm;
		assertShown(form.form);
		// Indices 0 and 11 come back as option1 and option12 (index + 1).
		form.optionGroup.setSelectedIndex(0, true);
		form.optionGroup.setSelectedIndex(11, true);
		form.commandAction(form.saveCommand, form.form);
		kim_menu_muanlk4.cinitclone();
		form = new kim_menu_muanlk4();
		assertTrue(kim_menu_muanlk4.option1 && kim_menu_muanlk4.option12 && !kim_menu_muanlk4.option2);
		assertTrue(form.optionGroup.isSelected(11));
		drop("muanlk", 0, 0);
		kim_menu_muanlk4.cinitclone();
	}

	@Test
	public void theRotationShowsAndSendsTheNextLine() throws Exception {
		// The sender created at MIDlet start must exist, because it is the one that sends the
		// rotation.
		assertNotNull(Host.storeAtStart);
		kim_menu_macdo.itemLines = new String[] { "mot", "hai" };
		new kim_menu_muanlk3(2).perform();
		assertEquals("Bật", label(0));
		try {
			// Key 12 runs row 0; the wait lasts up to 2 s (200 × 10 ms).
			Host.press(12);
			waitForChat("hai");
		} finally {
			// Stops the rotation and restores the lines even if the wait fails, so it does not
			// keep sending during other tests.
			kim_menu_muanlk1.running = false;
			kim_menu_macdo.cinitclone();
		}
	}

	@Test
	public void theNickRotationSendsTheSavedNicks() throws Exception {
		NickForm form = RecordStorage.nickForm;
		form.nameField5.setString("an/nbinh");
		form.commandAction(form.saveCmd, form.form);
		NickForm.clears();
		NickForm.cinitclone();
		assertArrayEquals(new String[] { "an", "binh" }, NickForm.nicks);
		new OptionMenu(2).perform();
		assertEquals("Bật", label(0));
		try {
			Host.press(12);
			waitForChat("binh");
		} finally {
			RecordStorage.chatOn = false;
			// Put in finally so that the saved nicks never reach other tests.
			drop("chidaupk", 1, 5);
			NickForm.cinitclone();
		}
	}

	@Test
	public void theChatSpammerSavesItsTextAndStartsItsSender() throws Exception {
		ChatTextEditor editor = new ChatTextEditor(0);
		editor.perform();
		assertShown(editor.textBox);
		// A real newline, unlike the forms' "/n"; it is stored as it is in record 1 of "chat1".
		editor.textBox.setString("xin chao\ntam biet");
		editor.commandAction(editor.okCommand, editor.textBox);
		assertEquals("xin chao\ntam biet", new String(RecordHelper.readRecord("chat1", 1)));
		assertEquals("Tắt", label(0));
		Host.press(12);
		assertTrue(ChatSpammer.enabled && ChatToggleTask.thread.isAlive());
		assertEquals("Bật", label(0));
		// A second press turns the spammer off again.
		Host.press(12);
		assertFalse(ChatSpammer.enabled);
		// Closes the menu the presses left open.
		GameState.menu.active = false;
		drop("chat1", 0, 0);
	}
}
