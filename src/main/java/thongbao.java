/**
 * Holds a static on/off notice setting. perform steps index through labels and wraps to 0, and
 * currentLabel returns the current label with a prefix. showNotice fills the shared scroll dialog,
 * but makes it the current screen only when index is non-zero.
 */
public final class thongbao extends Thread implements Action {
    public static int index;
    public static String[] labels;

    public static String currentLabel() {
        return "Thông báo: " + labels[index];
    }

    @Override
    public final void perform() {
        // With two labels, index alternates 0, 1, 0 on successive calls.
        if (++index >= labels.length) {
            index = 0;
        }
    }

    public static void showNotice(String message, boolean hasHeader) {
        GameState.scrollDialog.hasHeader = hasHeader;
        GameState.scrollDialog.setText(message, new MenuItem("OK", new CloseAction2()), null, null);
        // At index 0 the dialog text is still replaced; the dialog just isn't shown.
        if (index == 0) {
            return;
        }
        GameState.currentScreen = GameState.scrollDialog;
    }

    static {
        Static.regClass(146);
        cinitclone();
    }

    public static void cinitclone() {
        index = 0;
        labels = new String[]{"Tắt", "Bật"};
    }

    public static void clears() {
        index = 0;
        labels = null;
    }
}
