/*
 * Menu action that cycles a three-option setting (OFF and then two named options), wrapping back
 * to the first; getOptionLabel builds the menu text from the current option. Each step sets the
 * menu mode to 3, and landing on option 1 starts a new instance as a thread.
 */
package app.shop;

public final class kim_auto_muave extends Thread implements Action {
    public static int unusedCount;
    public static int optionIndex;
    public static String[] optionNames;

    static {
        Static.regClass(96);
        cinitclone();
    }

    public static String getOptionLabel() {
        return "Mua vé: " + optionNames[optionIndex];
    }

    @Override
    public final void perform() {
        // With three names, the index goes 0, 1, 2, 0. clears nulls optionNames, so perform and
        // getOptionLabel need cinitclone to have rebuilt them.
        optionIndex++;
        if(optionIndex >= optionNames.length) {
			optionIndex = 0;
        }
        
        GameState.menu.mode = 3;
        if(optionIndex == 1) {
			// Runs only when reaching option 1, on a new thread each time.
			new kim_auto_muave().start();
        }
    }

    @Override
    public final void run() {
    }

    public static void cinitclone() {
        optionIndex = 0;
        optionNames = new String[]{"OFF", "Đặc Biệt", "Thường"};
    }

    public static void clears() {
        unusedCount = 0;
        optionIndex = 0;
        optionNames = null;
    }
}
