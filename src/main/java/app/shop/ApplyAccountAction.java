package app.shop;

public final class ApplyAccountAction implements Action
{
	private BagScreen owner;

	ApplyAccountAction(BagScreen owner) {
		this.owner = owner;
	}

	public final void perform() {
		GameState.showInfo("Xin ch\u1edd..", true);
		// selectedIndex has to index characters; the list is nulled only after its three ids are
		// copied.
		kim_autologin.index = owner.selectedIndex;
		kimle.getInstance().selectCharacter(owner.characters[owner.selectedIndex].id, 1);
		GameState.world.player.headId = owner.characters[owner.selectedIndex].headId;
		GameState.world.player.bodyId = owner.characters[owner.selectedIndex].bodyId;
		GameState.world.player.legId = owner.characters[owner.selectedIndex].legId;
		BagHelper.getInstance().close();
		owner.characters = null;
		BagScreen.instance = null;
	}
}
