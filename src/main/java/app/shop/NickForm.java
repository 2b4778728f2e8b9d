package app.shop;

import app.shop.game.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class NickForm
        implements CommandListener {
    public Form form = new Form("Chọn Nick Chỉ Đầu");
    public Command saveCmd;
    public Command cancelCmd;
    public TextField nameField1;
    public TextField nameField2;
    public TextField nameField3;
    public TextField nameField4;
    public TextField nameField5;
    public static String nick1;
    public static String nick2;
    public static String nick3;
    public static String nick4;
    public static String nick5;
    public static String[] nicks;

    public NickForm() {
        form.append("Lưu ý: Tên nhân vật không được viết hoa");
        nameField1 = new TextField("Nhân vật chọn 1:", nick1, 5000, TextField.ANY);
        form.append(nameField1);
        nameField2 = new TextField("Nhân vật chọn 2:", nick2, 5000, TextField.ANY);
        form.append(nameField2);
        nameField3 = new TextField("Nhân vật chọn 3:", nick3, 5000, TextField.ANY);
        form.append(nameField3);
        nameField4 = new TextField("Nhân vật chọn 4:", nick4, 5000, TextField.ANY);
        form.append(nameField4);
        nameField5 = new TextField("Nhân vật chọn 5:", nick5, 5000, TextField.ANY);
        form.append(nameField5);
        saveCmd = new Command("Lưu", Command.OK, 1);
        form.addCommand(saveCmd);
        cancelCmd = new Command("Hủy", Command.EXIT, 1);
        form.addCommand(cancelCmd);
        form.setCommandListener(this);
    }

    public final void show() {
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == saveCmd) {
            nick1 = nameField1.getString();
            RecordStorage.getInstance().writeText("chidaupk1", nick1);
            nicks = splitNicks(nick1, "/n");
            if (command == saveCmd) {
                nick2 = nameField2.getString();
                RecordStorage.getInstance().writeText("chidaupk2", nick2);
                nicks = splitNicks(nick2, "/n");
                if (command == saveCmd) {
                    nick3 = nameField3.getString();
                    RecordStorage.getInstance().writeText("chidaupk3", nick3);
                    nicks = splitNicks(nick3, "/n");
                    if (command == saveCmd) {
                        nick4 = nameField4.getString();
                        RecordStorage.getInstance().writeText("chidaupk4", nick4);
                        nicks = splitNicks(nick4, "/n");
                        if (command == saveCmd) {
                            nick5 = nameField5.getString();
                            RecordStorage.getInstance().writeText("chidaupk5", nick5);
                            nicks = splitNicks(nick5, "/n");
                            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
                        }
                    }
                }
            }

        }

        if (command == cancelCmd)
            Display.getDisplay(GameMidlet.instance).setCurrent(GameState.canvas);
    }

    public static String[] splitNicks(String value, String separator) {
        Vector parts = new Vector();
        if (!value.endsWith(separator))
            value = value + separator;
        int startPos = 0;
        for (int idx = value.indexOf(separator); idx != -1; idx = value
                .indexOf(separator, startPos)) {
            String part = value.substring(startPos, idx);
            parts.addElement(part);
            startPos = idx + separator.length();
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    public static void clears() {
        nick1 = null;
        nicks = null;
        nick2 = null;
        nick3 = null;
        nick4 = null;
        nick5 = null;
    }

    static {
        Static.regClass(43);
        cinitclone();
    }

    public static void cinitclone() {
        nick1 = RecordStorage.getInstance().readText("chidaupk1") != null ? RecordStorage
                .getInstance().readText("chidaupk1") : "";
        nicks = splitNicks(nick1, "/n");
        nick2 = RecordStorage.getInstance().readText("chidaupk2") != null ? RecordStorage
                .getInstance().readText("chidaupk2") : "";
        nicks = splitNicks(nick2, "/n");
        nick3 = RecordStorage.getInstance().readText("chidaupk3") != null ? RecordStorage
                .getInstance().readText("chidaupk3") : "";
        nicks = splitNicks(nick3, "/n");
        nick4 = RecordStorage.getInstance().readText("chidaupk4") != null ? RecordStorage
                .getInstance().readText("chidaupk4") : "";
        nicks = splitNicks(nick4, "/n");
        nick5 = RecordStorage.getInstance().readText("chidaupk5") != null ? RecordStorage
                .getInstance().readText("chidaupk5") : "";
        nicks = splitNicks(nick5, "/n");
    }
}
