public class kim_tatmap implements Action {
 
public static int toggleIndex;
    public static String[] toggleNames;
   @Override
   public final void perform() {
        // Flips between the two entries, and each call moves one step.
        if (++toggleIndex >= toggleNames.length) {
            toggleIndex = 0;
        }
    }
   
     static {
        Static.regClass(109);
        cinitclone();
}

    public static void cinitclone() {
        // Starts at 1, while clears() resets it to 0.
        toggleIndex = 1;
        toggleNames = new String[]{"B\u1eadt", "T\u1eaft"};
    }

    public static void clears() {
        toggleIndex = 0;
        toggleNames = null;
    }
}
