package app.shop;

import app.shop.game.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

public class ChatTextEditor
  implements Action, CommandListener
{
  int mode;
  Command okCommand;
  int modeChat = 0;
  int modePm = 1;
  TextBox textBox;
  
  public ChatTextEditor(int mode)
  {
    this.mode = mode;
    // One box per editor, taking up to 5000 characters of any kind.
    textBox = new TextBox("Nhập:", null, 5000, TextField.ANY);
    okCommand = new Command("OK", Command.OK, 0);
    textBox.addCommand(okCommand);
    textBox.setCommandListener(this);
  }
  
  public void perform()
  {
    String str = null;
    if (mode == modeChat)
    {
      textBox.setTicker(new Ticker("Nhiều đoạn cách nhau bằng dấu xuống dòng"));
      // A missing record shows as an empty box.
      str = RecordHelper.readRecord("chat1", 1) == null ? "" : new String(RecordHelper.readRecord("chat1", 1));
    }
    else if (mode == modePm)
    {
      textBox.setTicker(new Ticker("Auto pm"));
      str = RecordHelper.readRecord("pmtext", 1) == null ? "" : new String(RecordHelper.readRecord("pmtext", 1));
    }
    // Any other mode leaves str null, and TextBox.setString takes null as empty.
    textBox.setString(str);
    Display.getDisplay(GameMidlet.instance).setCurrent(textBox);
  }
  
  public void commandAction(Command command, Displayable displayable)
  {
    if (command == okCommand)
    {
      if (mode == modeChat)
      {
        // getBytes uses the platform's default encoding, and the readers decode with the same
        // default.
        RecordHelper.writeRecord("chat1", 1, textBox.getString().getBytes());
        new ChatSpammer().perform();
      }
      else if (mode == modePm)
      {
        RecordHelper.writeRecord("pmtext", 1, textBox.getString().getBytes());
        new ChatSpammer().perform();
      }
      // After saving, the game canvas is shown again. OK is the only command handled.
      Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
    }
  }
}
