package app.shop;

/**
 * The local character: what the server tells of it and the HUD shows. One object,
 * Account.player, is read under every name the files give it.
 */
public class Player extends Monster {

	public int level;

	public int maxHp;

	public int mp;

	public int maxMp;

	/** Gold (lượng), spent on materials. */
	public int gold;

	/** Xu. */
	public long coins;

	/** Money for shop and carriage prices. */
	public long money;

	/** TC. */
	public int tc;

	/** LK, spent by the x2 item. */
	public int lk;

	public int skillPoints;

	public int durability;

	public int bagPages;

	public byte bagLevel;

	public int autoTarget;

	public byte charClass;

	public int genderId;

	public int headId;

	public int bodyId;

	public int legId;

	/** Counts of the bag's items, by template id. */
	public int[] itemCounts = new int[256];

	/** The text of a running buff; empty when none runs. */
	public String status = "";

	public int getItemCount() {
		return Character.items.size();
	}

	public int getDurability() {
		return this.durability;
	}

	public String getStatusText() {
		return this.status;
	}

	public int getTcAmount() {
		return this.tc;
	}

	/** The blow that takes the last hp offers a revive. */
	public void applyDamage() {
		super.applyDamage();
		if (this.hp == 0) {
			GameState.messageBox.setText("Bạn đã bị trọng thương.", new MenuItem("Hồi sinh", new SaveAndRestartAction(GameState.gameScreen)), null, null);
			GameState.currentDialog = GameState.messageBox;
		}
	}
}
