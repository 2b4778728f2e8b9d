/*
 * Resets the battle, then zeroes the owner's count and empties its items.
 */
package app.shop;

public final class ResetTask implements GameAction {
   private Owner owner;

   ResetTask(Owner owner) {
      this.owner = owner;
   }

   public final void perform() {
      Game.battle.reset();
      this.owner.count = 0;
      this.owner.items.removeAllElements();
   }
}
