public final class kim_up_anthex2 extends Thread implements Action {

	public static volatile int level;
    public static String[] levelNames;

	static {
		Static.regClass(111);
		cinitclone();
	}

	public static String levelLabel() {
		return "Tự Cắn X2: " + levelNames[level];
	}
	@Override
	public final void perform() {
		if (++level >= levelNames.length) {
			level = 0;
		}
		GameState.settings.mode = 3;
		 // Only switching to ON starts the worker; switching to OFF ends its loop at the next
		 // check.
		 if (level == 1) {
            new Thread(this).start();
        }

	}

 
    @Override
    public final void run() {
        while (level != 0 && level < levelNames.length) {
            switch (level) {

                case 1:
                // Both sends need mode index 0, auto running and an empty note. Above 25 lk,
                // command 126 goes first; below 25, only the key. At exactly 25, neither fires.
                if(kim_setup.currentIndex==0  &&GameState.current.player.lk>25 && kim_up_auto.running  && GameState.current.player.getNote().equals("")){
                    kimle.getInstance().sendCommand(126);
                    sleep.pause(500); // đợi 500ms trước khi sendKey
                    kimle.getInstance().sendKey(35);
                }
                if(kim_setup.currentIndex==0  &&GameState.current.player.lk<25 && kim_up_auto.running  && GameState.current.player.getNote().equals("")){
                    kimle.getInstance().sendKey(35);
                }
                     
                       try {
                        // With the 500 ms pause, one pass can take about 2.5 s, so stopping may
                        // lag by that much.
                        Thread.sleep(2000); // mỗi lần cách nhau 2s
                    } catch (Exception e) {
                    }
                break;

 
            }
        } 
       

    }

	public static void cinitclone() {
		level = 0;
		levelNames = new String[]{"OFF", "ON"};
	}

	public static void clears() {
		level = 0;
		levelNames = null;
	}
 
}
