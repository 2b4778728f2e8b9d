/*
 * Reads the speed input. Empty text, a number outside 10 to 80, or text that fails to parse shows
 * a message, runs RetryAction(1) and selects menu item 0. A valid number is stored in tocdo_1.giay
 * and its text is refreshed.
 */
package app.automation;

public final class tocdo_2 implements Action
{
  tocdo_2()
  {
  }

  @Override
  public final void perform() {
    try {
      String input = GameState.inputDialog.textField.getText();

      if (input.equals("")) {
        GameState.showInfo("Vui lòng cài đặt tốc độ và thử lại", true);
        new RetryAction(1).perform();
        GameState.menu.selectedIndex = 0;
        return;
      }

      int speed = Integer.parseInt(input);
      // Bounds are inclusive, e.g. 80 is accepted and 81 is refused.
      if ((speed < 10) || (speed > 80)) {
        GameState.showInfo("Giá trị cho phép từ: 10 đến 100", true);
        new RetryAction(1).perform();
        GameState.menu.selectedIndex = 0;
        return;
      }

      tocdo_1.giay = speed;
      // Must follow the assignment so the next prompt shows the new value.
      tocdo_1.capnhat();
      GameState.showInfo("Tốc độ game là: " + speed, true);
      return;
    } catch (Exception e) {
      GameState.showInfo("Vui lòng chỉ nhập số.", true);
      new RetryAction(1).perform();
      GameState.menu.selectedIndex = 0;
    }
  }
}
