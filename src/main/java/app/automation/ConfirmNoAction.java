/*
 * No answer to the item confirm: it only clears the current dialog.
 */
package app.automation;

public final class ConfirmNoAction implements Action
{
  ConfirmNoAction(ConfirmItemAction parent) {}
  
  public final void perform()
  {
    GameState.currentDialog = null;
  }
}
