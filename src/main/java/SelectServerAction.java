/**
 * Shows a wait message and records the chosen index for auto-login. It then sends the chosen
 * entry's code with 1 and copies that entry's strength, agility and wisdom into the player's
 * stats. Last, it drops the item list and the current BagScreen.
 */
public final class SelectServerAction
  implements Action
{
  private BagScreen owner;

  SelectServerAction(BagScreen owner)
  {
    this.owner = owner;
  }

  public final void perform()
  {
    GameState.showMessage("Xin chờ..", true);
    kim_autologin.index = owner.index;
    kimle.get().sendServer(owner.list[owner.index].code, 1);
    GameState.player.stats.strength = owner.items[owner.index].strength;
    GameState.player.stats.agility = owner.items[owner.index].agility;
    GameState.player.stats.wisdom = owner.items[owner.index].wisdom;
    BagHelper.get().reset();
    // items is read by the stat copies above, so they must stay before this line.
    owner.items = null;
    BagScreen.current = null;
  }
}
