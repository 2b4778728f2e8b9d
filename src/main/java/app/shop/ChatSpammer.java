package app.shop;

import java.util.Vector;

public class ChatSpammer
        implements Action, Runnable {
    public static boolean enabled;

    static {
        Static.regClass(40);
        cinitclone();
    }

    public void perform() {
        Vector<MenuItem> menuVector = new Vector();
        menuVector.addElement(new MenuItem(enabled ? "Bật" : "Tắt", new ChatToggleTask()));
        menuVector.addElement(new MenuItem("Nội dung", new ChatTextEditor(0)));


        GameState.menu.setItems(menuVector, 3);
    }

    public void run() {

        byte[] data = RecordHelper.readRecord(
                "chat1", 1);

        // A missing record gives an empty text, which still splits into one empty line.
        String str = data == null ? new String()
                : new String(
                RecordHelper.readRecord("chat1", 1));

        String[] chatLines = splitLines(str);

        int index = 0;

        // send the saved lines in turn every 4 seconds while enabled
        while (enabled) {
            // enabled is checked once per line, so switching it off ends the thread after at most
            // one 4-second sleep.
            kimle.getInstance().sendChat(
                    chatLines[index]);
            index++;

            if (index > chatLines.length - 1) {
                index = 0;
            }

            try {
                Thread.sleep(4000L);
            } catch (InterruptedException e) {
            }

        }

    }

    public String[] splitLines(String text) {
        int i;
        Vector<String> lines = new Vector<String>();

        // Splits on '\n' only. For example, "a\nb\n" gives "a", "b" and a last empty line.
        while ((i = text.indexOf('\n')) != -1) {
            lines.addElement(text.substring(0, i));
            text = text.substring(i + 1);
        }
        lines.addElement(text);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public static void cinitclone() {
    }

    /**
     * Only stops the loop; a running thread ends at its next check.
     */
    public static void clears() {
        enabled = false;
    }
}
