/*
 * Holds a dialog's text, its yes and no commands, flags, a timeout and an item list.
 */
package app.automation;

import java.util.Vector;

public final class DialogOption
{
  public String text;
  public MenuItem yesCommand;
  public MenuItem noCommand;
  public boolean cancelable;
  public boolean enabled;
  public int timeoutSeconds;
  public Vector items;
  
  public DialogOption(String text, MenuItem yesCommand, MenuItem noCommand, boolean cancelable)
  {
    this.text = text;
    this.yesCommand = yesCommand;
    this.noCommand = noCommand;
    this.cancelable = cancelable;
    this.enabled = true;
    // New options start enabled, with a timeout drawn from ItemDatabase.randomInt(10), whose range
    // that method sets.
    this.timeoutSeconds = ItemDatabase.randomInt(10);
  }
}
