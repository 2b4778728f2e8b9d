/*
 * A Vector of Effect objects, with two shared static lists, one for players and one for monsters,
 * created when the class loads. updateAll advances each effect and drops the ones that report
 * done, and paintAll draws them in list order. After clears both lists are null until cinitclone
 * runs again, and the static add helpers depend on them.
 */
package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class EffectList extends Vector {

	// ==== DANH SÁCH EFFECT ====
	public static EffectList playerEffects;
	public static EffectList monsterEffects;

	static {
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        playerEffects = new EffectList();
		monsterEffects = new EffectList();
	}

	// ==== CẬP NHẬT HIỆU ỨNG ====
	public final void updateAll() {
		// Iterates backwards so removeElementAt never shifts an element that is still to be
		// visited.
		for (int i = size() - 1; i >= 0; i--) {
			Effect effect = (Effect) elementAt(i);
			// Null entries are skipped and left in the list.
			if (effect != null) {
				effect.update();
				if (effect.done) {
					removeElementAt(i);
				}
			}
		}
	}

	// ==== VẼ HIỆU ỨNG ====
	public final void paintAll(Graphics g) {
		// Drawing in list order puts effects added later on top of earlier ones.
		for (int i = 0; i < size(); i++) {
			Effect effect = (Effect) elementAt(i);
			if (effect != null) {
				effect.paint(g);
			}
		}
	}

	// ==== THÊM HIỆU ỨNG THEO ID (MONSTER / PLAYER) ====
	public static void addMonsterEffect(int type, int x, int y) {
		monsterEffects.addElement(new Effect(type, x, y));
	}

	public static void addMonsterEffectItem(Effect effect) {
		monsterEffects.addElement(effect);
	}

	public static void addPlayerEffect(int type, int x, int y) {
		playerEffects.addElement(new Effect(type, x, y));
	}

	public static void addPlayerEffectItem(Effect effect) {
		playerEffects.addElement(effect);
	}

    public static void clears() {
		playerEffects = null;
		monsterEffects = null;
	}
}
