/*
 * Data holder for a menu choice: a label, two MenuItem actions, a close flag and an entries
 * Vector. New instances start enabled.
 */
import java.util.Vector;

public final class ChoiceItem
{
  public String label;
  public boolean enabled;
  public MenuItem leftAction;
  public MenuItem rightAction;
  public boolean closeOnSelect;
  public Vector entries;
  public int padding;

  public ChoiceItem(String label, MenuItem leftAction, MenuItem rightAction, boolean closeOnSelect)
  {
    this.label = label;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.closeOnSelect = closeOnSelect;
    this.enabled = true;
    // The padding is 10 units passed through Assets.scale.
    this.padding = Assets.scale(10);
  }
}
