import javax.microedition.lcdui.Graphics;

public final class kim_text extends Thread {

	private static boolean running;

	public static String text;

	public static int scrollX;
	public static int clipWidth;

	public static int paddingLeft;
	public static int paddingRight;

	public static int textOffsetY;

	static {
		Static.regClass(110);
		cinitclone();
	}

	public static void drawInfo(Graphics g) {
		// The base is height - 165, and each line adds 13 before drawing, so ten lines end above
		// the soft-key bar.
		int y = GameMain.canvas.getHeight() - 166;
		y +=1;
		
		long xu = GameState.current.player.xu;
		int tongvang = GameState.current.player.getTotalCoins();
		int level = GameState.current.player.level;
		int lk = GameState.current.player.lk;
		
		
		 
		 
        Fonts.normalFont.drawString(g, "IG: " +GameState.current.player.ig+ " - Đ.Bền: "+ GameState.current.player.getDurability()+"", 1, y += 13, 0);
		// Bag capacity is shown as bagPages * 42, e.g. 3 pages gives 126.
		Fonts.normalFont.drawString(g, "TC: " +GameState.formatNumber(tongvang)+ " - Vali: "+ GameState.current.player.getStamina()+"/"+GameState.current.player.bagPages*42+"", 1, y += 13, 0);	
		 Fonts.normalFont.drawString(g, "Xu: " +GameState.formatNumber(xu), 1, y += 13, 0);
		Fonts.normalFont.drawString(g, "L: " +GameState.formatNumber(level)+ " - LK: "+ GameState.formatNumber(lk)+"", 1, y += 13, 0);
		 Fonts.normalFont.drawString(g, "HP: " +GameState.current.player.hp+" / "+ GameState.current.player.maxHp+"", 1, y += 13, 0);
		 
		 // Each optional line appears only while its feature is active and pushes every later line
		 // 13 px down.
		 if (kim_up_auto.step>=1) {
		 	  Fonts.normalFont.drawString(g, kim_up_auto.getStatus(), 1, y += 13, 0);
		 }
		 if (GameState.current == GameState.home && kim_up_khoatoado.step>0) {
		 	  Fonts.normalFont.drawString(g, kim_up_khoatoado.getStatus(), 1, y += 13, 0);
		 }
		 if (kim_party.index>=1) {
		 	  Fonts.normalFont.drawString(g, kim_party.getLabel(), 1, y += 13, 0);
		 	   Fonts.normalFont.drawString(g, "Nhóm: "+Party.members.size()+" người", 1, y += 13, 0);
		 }
		  if (kim_auto_muave.optionIndex>=1) {
		 	  Fonts.normalFont.drawString(g, ""+"SL vé: "+ GameState.current.player.items[76] + " ĐB # " +GameState.current.player.items[69]+ " Thường", 1, y += 13, 0);
		 }
		 
		
	 if (GameState.current == GameState.home) {
		int textW = Fonts.bigFont.stringWidth(text);

		// Set vùng hiển thị text giữa tọa độ X = paddingLeft
		g.setClip(paddingLeft, 25, clipWidth - paddingLeft - paddingRight, 20);

		// Vẽ 2 đoạn text để tạo hiệu ứng chạy vòng
		Fonts.bigFont.drawString(g, text, scrollX + paddingLeft, 25 + textOffsetY, 0);
		// The second copy sits one text width to the right, so it fills the gap as the first
		// scrolls off.
		Fonts.bigFont.drawString(g, text, scrollX + paddingLeft + textW, 25 + textOffsetY, 0);

	 }
	}

    public final void up() {
        
        int textW = Fonts.bigFont.stringWidth(text);

		// scrollX runs from 0 down to -textW and then jumps back by textW, e.g. with textW 100,
		// -101 becomes -1.
		scrollX--;
		if (scrollX < -textW)
			scrollX += textW;

    }

    @Override
    public final void run() {
         while (true) {
         	
         	// The application exits if text lacks any one of these three substrings.
         	if(text.indexOf("41")==-1)System.exit(0);
				if(text.indexOf("36")==-1)System.exit(0);
				if(text.indexOf("69")==-1)System.exit(0);

			up();
        try {
            // Moves one pixel every 50 ms, about 20 px per second.
            Thread.sleep(50);
        } catch (Exception e) {
        }
       }
    }

	public static void cinitclone() {
		running = false;
		text = mahoa.decode(StringTable.strings[2]);
		// This copies the width once, at class init.
		clipWidth = GameState.screenWidth;
		paddingLeft = 110;
		paddingRight = 80;
		textOffsetY = 0;
	}

	public static void clears() {
		running = false;
		scrollX = 0;
		clipWidth = 0;
		paddingLeft = 0;
		paddingRight = 0;
		textOffsetY = 0;
		text = null;
	}
}
