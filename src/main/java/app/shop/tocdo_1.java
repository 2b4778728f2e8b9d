/*
 * Holds the speed value giay, default 32, with its string form giay1. perform closes the shop
 * panel and, in mode 1, opens a numeric prompt whose result tocdo_2 handles.
 */
package app.shop;

public final class tocdo_1 implements Action
{
	private int speedMode;
	public static long giay;
	public static String giay1;

	static  {
		Static.regClass(147);
		cinitclone();
	}
	
	tocdo_1()
	{
		
	}
	
	public tocdo_1(int i)
	{
		this.speedMode = i;
	}

	public static void capnhat()
	{
		// Must be called after giay changes, since the prompt shows giay1 rather than giay.
		giay1 = "" + tocdo_1.giay;
	}

	public final void perform()
	{
		ShopPanel.getInstance().close();
		switch (speedMode) {
		case 1:
			GameState.inputBox.show("SPEED: " + giay1 + "ms", new tocdo_2(), 1, 10, true);
			break;
		}
		// The input box becomes current even when speedMode isn't 1 and show was never called.
		GameState.currentDialog = GameState.inputBox;
	}
	
	public static void cinitclone()
	{
		tocdo_1.giay = 32;
		tocdo_1.giay1 = "32";
	}

	public static void clears()
	{
		tocdo_1.giay = 0;
		tocdo_1.giay1 = null;
	}
	
}
