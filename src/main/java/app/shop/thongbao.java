/*
 * Keeps a shared index into on/off labels, which perform advances, and shows text in the shared
 * message box with an OK item that closes it.
 */
package app.shop;

public final class thongbao extends Thread implements Action {
	public static int currentIndex;
	public static String[] labels;
	
	public static String getLabel() {
		// Throws if labels is null, which is the case after clears().
		return "Th\u00f4ng b\u00e1o: " + labels[currentIndex];
	}

	@Override
	public final void perform() {
		// Wraps to 0 past the last label, so with the two labels each perform flips between them.
		++currentIndex;
		if (currentIndex >= labels.length)
			currentIndex = 0;
	}
	
	public static void show(String info ,boolean show) {
		GameState.messageBox.enabled = show;
		GameState.messageBox.setText(info, new MenuItem("OK", new CloseDialogAction()), null, null);
		// At index 0 the current dialog is left as it was; the message box becomes current only
		// when the index is non-zero.
		if (currentIndex == 0)
			GameState.currentDialog = GameState.currentDialog;
		else
			GameState.currentDialog = GameState.messageBox;
	}
	public static void cinitclone()
	{
		thongbao.currentIndex= 0;
		thongbao.labels = new String[] {
				"T\u1eaft",
				"B\u1eadt"   
		};
	}

	public static void clears() {
		thongbao.currentIndex= 0;
		thongbao.labels = null;
	}
	
	static {
		// Registers under 146 and loads the defaults when the class is first loaded.
		Static.regClass(146);
		cinitclone();
	}
}
