/*
 * Two-state toggle. Each perform moves toggleIndex to the next entry of toggleNames and wraps to
 * 0, so the index alternates between 1 and 0. It starts at 1, and clears sets it to 0 and drops
 * the names.
 */
package app.automation;

public class kim_tatmap implements Action {

    public static int toggleIndex; // 0 = Bật, 1 = Tắt
    public static String[] toggleNames;

    static {
        Static.regClass(109);
        cinitclone();
    }

    @Override
    public final void perform() {
        toggleIndex++;
        if (toggleIndex >= toggleNames.length) {
            toggleIndex = 0;
        }
    }

    public static void cinitclone() {
        toggleIndex = 1;
        toggleNames = new String[]{"Bật", "Tắt"};
    }

    public static void clears() {
        toggleIndex = 0;
        toggleNames = null;
    }
}
