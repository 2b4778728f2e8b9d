/*
 * Picks the character at the bag screen's selected index. It records the index for autologin, asks
 * kimle to select that character's id with 1, and copies the preview's head, body and leg parts
 * onto the main screen player. Then it shows the bag helper and drops the previews and the current
 * bag screen.
 */
package app.automation;

public final class LoadSelectedAction implements Action
{
  private BagScreen shop;
  
  LoadSelectedAction(BagScreen bagscreen) {
    this.shop = bagscreen;
  }
  
  public final void perform()
  {
    GameState.showInfo("Xin chờ..", true);
    kim_autologin.characterIndex = this.shop.selectedIndex;
    kimle.getInstance().selectCharacter(this.shop.characters[this.shop.selectedIndex].id, 1);
    GameState.mainScreen.player.headPart = this.shop.previews[this.shop.selectedIndex].headPart;
    GameState.mainScreen.player.bodyPart = this.shop.previews[this.shop.selectedIndex].bodyPart;
    GameState.mainScreen.player.legPart = this.shop.previews[this.shop.selectedIndex].legPart;
    BagHelper.getInstance().show();
    // Cleared last because the lines above read previews.
    this.shop.previews = null;
    BagScreen.current = null;
  }
}
