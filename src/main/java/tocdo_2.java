/**
 * Reads the speed typed into the input dialog and stores it in tocdo_1.giay, then calls capnhat so
 * the string copy matches. Each of three failures shows a message, runs RetryAction(1) and resets
 * the retry count to 0: empty input, a value outside 10 to 80, or text that Integer.parseInt
 * rejects.
 */
public final class tocdo_2
   implements Action
 {
   tocdo_2()
   {
   }

   @Override
   public final void perform()
   {
     try
     {
       String input;
       if ((input = GameState.inputDialog.input.text()).equals(""))
       {
         GameState.showMessage("Vui lòng cài đặt tốc độ và thử lại", true);
         new RetryAction(1).perform();
         GameState.retryState.retryCount = 0;
         return;
       }
       // Text that isn't a plain integer throws NumberFormatException, which the catch below
       // handles.
       int tocdo = Integer.parseInt(input);
       // Both bounds are inclusive, so 80 is accepted and 81 is rejected.
       if ((tocdo < 10) || (tocdo > 80))
       {
         GameState.showMessage("Giá trị cho phép từ: 10 đến 100", true);
         new RetryAction(1).perform();
         GameState.retryState.retryCount = 0;
         return;
       }
       tocdo_1.giay = tocdo;
       tocdo_1.capnhat();
       GameState.showMessage((new StringBuilder()).append("Tốc độ game là: ").append(tocdo).toString(), true);
     }
     catch (Exception e)
     {
       GameState.showMessage("Vui lòng chỉ nhập số.", true);
        new RetryAction(1).perform();
       GameState.retryState.retryCount = 0;
     }
   }
 }
