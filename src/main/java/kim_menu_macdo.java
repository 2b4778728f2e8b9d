/*
 * Shows an editable form of ten text fields whose contents are stored in the RMS records "mac1" to
 * "mac10" through kim_menu_muanlk1. The split text is exposed through the static itemList. When
 * the class loads, cinitclone reads each record and uses a fixed placeholder for any record that
 * is absent. The constructor then seeds the fields from those static strings. Saving writes every
 * field back, splits it again and returns the display to GameMain.instance. Each field overwrites
 * itemList in turn, so the list left behind comes from the tenth field, and kim_menu_muanlk2 reads
 * it from another thread.
 */
import game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class kim_menu_macdo implements CommandListener
{
	/**
	 * Static text of the first field: loaded from record "mac1" in cinitclone, replaced on save,
	 * and used as the initial content whenever a form is built.
	 */
	public static String item1Text;
	/**
	 * Pieces of the most recent splitLines call; kim_menu_muanlk2 reads it to pick the next chat
	 * line, and it is null after clears().
	 */
	public static String[] itemList;
	public Form form = new Form("Danh Sách ITEM");
	public Command saveCommand;
	public Command cancelCommand;
	public TextField item1Field;
	public static String item2Text;
	public static String item3Text;
	public static String item4Text;
	public static String item5Text;
	public static String item6Text;
	public static String item7Text;
	public static String item8Text;
	public static String item9Text;
	public static String item10Text;
	public TextField item2Field;
	public TextField item3Field;
	public TextField item4Field;
	public TextField item5Field;
	public TextField item6Field;
	public TextField item7Field;
	public TextField item8Field;
	public TextField item9Field;
	public TextField item10Field;


	public kim_menu_macdo()
	{

		form.append("");

		// Each field starts with the stored static text and accepts up to 5000 characters of any
		// kind; a stored text longer than 5000 characters would make the TextField constructor
		// throw IllegalArgumentException.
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

		// Both commands are delivered to commandAction below because this object is the form's
		// listener.
		form.setCommandListener(this);
	}

	public final void show()
	{
		Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
	}

	@Override
	public void commandAction(Command command, Displayable displayable)
	{
		if (command == this.saveCommand)
		{
			// On save, fields are handled in order from one to ten: each is copied into its static
			// string, persisted under its own key, and split into itemList.
			item1Text = item1Field.getString();
			// Persistence goes through kim_menu_muanlk1, where any write failure is swallowed, so
			// the static string is updated even if the record is not.
			kim_menu_muanlk1.getInstance().saveString("mac1", item1Text);
			itemList = splitLines(item1Text, "/n");

			if (command == this.saveCommand)
			{
				item2Text = item2Field.getString();
				kim_menu_muanlk1.getInstance().saveString("mac2", item2Text);
				itemList = splitLines(item2Text, "/n");

				if (command == this.saveCommand)
				{
					item3Text = item3Field.getString();
					kim_menu_muanlk1.getInstance().saveString("mac3", item3Text);
					itemList = splitLines(item3Text, "/n");

					if (command == this.saveCommand)
					{
						item4Text = item4Field.getString();
						kim_menu_muanlk1.getInstance().saveString("mac4", item4Text);
						itemList = splitLines(item4Text, "/n");

						if (command == this.saveCommand)
						{
							item5Text = item5Field.getString();
							kim_menu_muanlk1.getInstance().saveString("mac5", item5Text);
							itemList = splitLines(item5Text, "/n");

							if (command == this.saveCommand)
							{
								item6Text = item6Field.getString();
								kim_menu_muanlk1.getInstance().saveString("mac6", item6Text);
								itemList = splitLines(item6Text, "/n");

								if (command == this.saveCommand)
								{
									item7Text = item7Field.getString();
									kim_menu_muanlk1.getInstance().saveString("mac7", item7Text);
									itemList = splitLines(item7Text, "/n");

									if (command == this.saveCommand)
									{
										item8Text = item8Field.getString();
										kim_menu_muanlk1.getInstance().saveString("mac8", item8Text);
										itemList = splitLines(item8Text, "/n");

										if (command == this.saveCommand)
										{
											item9Text = item9Field.getString();
											kim_menu_muanlk1.getInstance().saveString("mac9", item9Text);
											itemList = splitLines(item9Text, "/n");

											if (command == this.saveCommand)
											{
												item10Text = item10Field.getString();
												kim_menu_muanlk1.getInstance().saveString("mac10", item10Text);
												itemList = splitLines(item10Text, "/n");
												// The display switches back to the game canvas only
												// after the tenth field has been stored.
												Display.getDisplay(GameMidlet.instance).setCurrent(GameMain.instance);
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

		// Cancel discards the edits: the static strings and records keep their previous values,
		// although the typed text stays in this form's fields.
		if (command == this.cancelCommand)
		{
			Display.getDisplay(GameMidlet.instance).setCurrent(GameMain.instance);
		}
	}

	// Splits the text at each delimiter, appending a trailing delimiter if it is missing.
	public static String[] splitLines (String text, String delimiter)
	{
		// Example with delimiter "/n": "a/nb" becomes "a/nb/n" and yields "a" then "b", giving
		// {"a","b"}; "" becomes "/n" and gives {""}; "a/n/n" is kept as is and gives {"a",""}.
		// Because the text always ends with the delimiter, the result has at least one element.
		Vector pieces = new Vector();
		// A null text throws NullPointerException here, and the delimiter must be non-empty,
		// otherwise indexOf keeps returning 0 and the loop never shortens the text.
		if (!text.endsWith(delimiter))
			text = new StringBuilder().append(text).append(delimiter).toString();
		int i = text.indexOf(delimiter);
		while (i != -1)
		{
			pieces.addElement(text.substring(0, i));
			// Dropping the piece and its delimiter makes the next indexOf search only the unread
			// remainder.
			text = text.substring(i + delimiter.length());
			i = text.indexOf(delimiter);
		}
		String[] lines = new String[pieces.size()];
		pieces.copyInto(lines);
		return lines;
	}

	static
	{
		Static.regClass(102);
		// Records are read once, when the class loads, so the statics hold stored values before a
		// form or the chat thread uses them.
		cinitclone();
	}
	public static void cinitclone()
	{
		// loadString is called once for the null test and again for the value; a missing record
		// gives the placeholder, here "aaaa".
		item1Text = kim_menu_muanlk1.getInstance().loadString("mac1") != null ? kim_menu_muanlk1.getInstance().loadString("mac1") : "aaaa";
		// Each split replaces itemList, so when this method finishes it holds the pieces of the
		// tenth text.
		itemList = splitLines(item1Text, "/n");

		item2Text = kim_menu_muanlk1.getInstance().loadString("mac2") != null ? kim_menu_muanlk1.getInstance().loadString("mac2") : "bbbb";
		itemList = splitLines(item2Text, "/n");

		item3Text = kim_menu_muanlk1.getInstance().loadString("mac3") != null ? kim_menu_muanlk1.getInstance().loadString("mac3") : "cccc";
		itemList = splitLines(item3Text, "/n");

		item4Text = kim_menu_muanlk1.getInstance().loadString("mac4") != null ? kim_menu_muanlk1.getInstance().loadString("mac4") : "dddd";
		itemList = splitLines(item4Text, "/n");

		item5Text = kim_menu_muanlk1.getInstance().loadString("mac5") != null ? kim_menu_muanlk1.getInstance().loadString("mac5") : "eeee";
		itemList = splitLines(item5Text, "/n");

		item6Text = kim_menu_muanlk1.getInstance().loadString("mac6") != null ? kim_menu_muanlk1.getInstance().loadString("mac6") : "ffff";
		itemList = splitLines(item6Text, "/n");

		item7Text = kim_menu_muanlk1.getInstance().loadString("mac7") != null ? kim_menu_muanlk1.getInstance().loadString("mac7") : "gggg";
		itemList = splitLines(item7Text, "/n");

		item8Text = kim_menu_muanlk1.getInstance().loadString("mac8") != null ? kim_menu_muanlk1.getInstance().loadString("mac8") : "hhhh";
		itemList = splitLines(item8Text, "/n");

		item9Text = kim_menu_muanlk1.getInstance().loadString("mac9") != null ? kim_menu_muanlk1.getInstance().loadString("mac9") : "jjjj";
		itemList = splitLines(item9Text, "/n");

		item10Text = kim_menu_muanlk1.getInstance().loadString("mac10") != null ? kim_menu_muanlk1.getInstance().loadString("mac10") : "kkkk";
		itemList = splitLines(item10Text, "/n");
	}
	/**
	 * Until cinitclone runs again, itemList is null, so kim_menu_muanlk2.advance must not run; a
	 * form built in this state starts with empty fields.
	 */
	public static void clears() {
		item1Text = null;
		itemList = null;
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
