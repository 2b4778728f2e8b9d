/*
 * Reads the speed prompt's text and, when it parses to a value from 10 to 80, stores it in
 * tocdo_1.giay, refreshes giay1 and confirms. Empty text, a value out of range, or a parse failure
 * shows a message instead.
 */
package app.shop;

public final class tocdo_2 implements Action
{
	tocdo_2()
	{
		
	}

	public final void perform()
	{
		try {
			final String s = GameState.inputBox.textField.getText(); 
			// Empty input or an out-of-range value reopens input through Page(1) and sets
			// keyboard mode 0.
			if (s.equals("")) {
				GameState.showInfo("Vui l\u00f2ng c\u00e0i \u0111\u1eb7t t\u1ed1c \u0111\u1ed9 v\u00e0 th\u1eed l\u1ea1i", true);
				new Page(1).perform();
				GameState.inputBox.textField.mode = 0;
				return;
			}
			final int speed = Integer.parseInt(s);
			// For example, 9 and 81 are rejected while 10 and 80 are accepted.
			if (speed < 10 || speed > 80) {
				GameState.showInfo("Gi\u00e1 tr\u1ecb cho ph\u00e9p t\u1eeb: 10 \u0111\u1ebfn 100", true);
				new Page(1).perform();
				GameState.inputBox.textField.mode = 0;
				return;
			}
			tocdo_1.giay = speed;
			tocdo_1.capnhat();
			GameState.showInfo("T\u1ed1c \u0111\u1ed9 game l\u00e0: "+ speed, true);
		}
		catch (Exception ex) {
			// Reached when Integer.parseInt throws, for example on input such as 12a.
			GameState.showInfo("Vui l\u00f2ng ch\u1ec9 nh\u1eadp s\u1ed1.", true);
			new Page(1).perform();
			GameState.inputBox.textField.mode = 0;
		}
	}
}
