/*
 * Draws a player status overlay line by line and, on the game screen only, a scrolling banner
 * clipped between fixed paddings. scrollX is shared static state: run() moves it one pixel left
 * every 50 ms through up(), and drawInfo reads it on every paint. The loop ends the program if the
 * banner text lacks any of three fragments. The static setup decodes the text and takes the clip
 * width from the screen width.
 */
package app.shop;

import javax.microedition.lcdui.Graphics;

public final class kim_text extends Thread
{
	private static boolean running;
	public static int scrollX;
	public static int clipWidth;
	public static int paddingLeft;
	public static int paddingRight;
	public static int textOffsetY;
	public static String text;

	static
	{
		Static.regClass(110);
		cinitclone();
	}

	public static void drawInfo(Graphics g)
	{
		// Each line adds 13 before it is drawn, so ten lines end above the soft-key bar.
		int yPos = GameCanvas.instance.getHeight() - 165;
		long xu = GameState.currentScreen.player.coins;
		int tcAmount = GameState.currentScreen.player.getTcAmount();
		int lValue = GameState.currentScreen.player.level;
		int lk = GameState.currentScreen.player.lk;
		Fonts.normal.drawString(g, "IG: " + GameState.currentScreen.player.name + " - Đ.Bền: " + GameState.currentScreen.player.getDurability(), 1, yPos += 13, 0);
		// Bag capacity is shown as pages times 42, so 3 pages shows as 126.
		Fonts.normal.drawString(g, "TC: " + GameState.formatNumber(tcAmount) + " - Vali: " + GameState.currentScreen.player.getItemCount() + "/" + GameState.currentScreen.player.bagPages * 42, 1, yPos += 13, 0);
		Fonts.normal.drawString(g, "Xu: " + GameState.formatNumber(xu), 1, yPos += 13, 0);
		Fonts.normal.drawString(g, "L: " + GameState.formatNumber(lValue) + " - LK: " + GameState.formatNumber(lk), 1, yPos += 13, 0);
		Fonts.normal.drawString(g, "HP: " + GameState.currentScreen.player.hp + " / " + GameState.currentScreen.player.maxHp, 1, yPos += 13, 0);
		if (kim_up_auto.state >= 1)
		{
			Fonts.normal.drawString(g, kim_up_auto.getStatus(), 1, yPos += 13, 0);
		}
		// Compares references, so this status line appears only while the current screen is the
		// game screen object.
		if(GameState.currentScreen == GameState.gameScreen)
		{
			if (kim_up_khoatoado.state > 0)
			{
				Fonts.normal.drawString(g, kim_up_khoatoado.getStatus(), 1, yPos += 13, 0);
			}
		}
		if (kim_party.mode >= 1)
		{
			Fonts.normal.drawString(g, kim_party.currentLabel(), 1, yPos += 13, 0);
			Fonts.normal.drawString(g, "Nhóm: " + Character.partyMembers.size() + " người", 1, yPos += 13, 0);
		}
		if (kim_auto_muave.optionIndex >= 1)
		{
			Fonts.normal.drawString(g, "SL vé: " + GameState.currentScreen.player.itemCounts[76] + " ĐB # " + GameState.currentScreen.player.itemCounts[69] + " Thường", 1, yPos += 13, 0);
		}
		if(GameState.currentScreen == GameState.gameScreen)
		{
			// Scrolling banner: drawn twice side by side so it wraps seamlessly
			int textWidth = Fonts.marquee.getWidth(text);
			// The clip box starts at y 25 and is 20 high; on a 240-wide screen it is 240 - 110 -
			// 80 = 50 pixels wide.
			g.setClip(paddingLeft, 25, clipWidth - paddingLeft - paddingRight, 20);
			Fonts.marquee.drawString(g, text, scrollX + paddingLeft, textOffsetY + 25, 0);
			// A second copy starts one text width to the right, so the gap left by the first copy
			// is filled.
			Fonts.marquee.drawString(g, text, scrollX + paddingLeft + textWidth, textOffsetY + 25, 0);
		}
	}

	public final void up()
	{
		int textWidth = Fonts.marquee.getWidth(text);
		scrollX--;
		// Wraps by one text width: for a width of 100, an offset of -101 becomes -1, so the two
		// copies still cover the clip box.
		if (scrollX < -textWidth)
		{
			scrollX += textWidth;
		}
	}

	@Override
	public final void run()
	{
		while (true)
		{
			// Exit if the banner text no longer contains the expected fragments
			if (text.indexOf("41") == -1)
			{
				System.exit(0);
			}
			if (text.indexOf("36") == -1)
			{
				System.exit(0);
			}
			if (text.indexOf("69") == -1)
			{
				System.exit(0);
			}
			this.up();
			try
			{
				// One pixel every 50 ms gives a scroll speed of about 20 pixels per second.
				Thread.sleep(50L);
			}
			catch (Exception e)
			{
			}
		}
	}

	public static void cinitclone()
	{
		running = false;
		text = mahoa.decode(StringTable.encoded[2]);
		// Read once when the class loads, so GameState.screenWidth must be set before that.
		clipWidth = GameState.screenWidth;
		paddingLeft = 110;
		paddingRight = 80;
		textOffsetY = 0;
	}

	public static void clears()
	{
		running = false;
		scrollX = 0;
		clipWidth = 0;
		paddingLeft = 0;
		paddingRight = 0;
		textOffsetY = 0;
		text = null;
	}
}
