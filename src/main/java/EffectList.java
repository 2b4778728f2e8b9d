/*
 * Keeps two static lists of Effect3 objects, A and B, filled through the addEffectTo methods,
 * advanced by updateAll, which drops finished effects, and painted by drawAll in insertion order.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class EffectList extends Vector {
    public static EffectList effectsA;
    public static EffectList effectsB;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public static void cinitclone() {
        effectsA = new EffectList();
        effectsB = new EffectList();
    }

    public final void updateAll() {
        // Walks backwards so removing index i does not shift elements still to be visited; null
        // entries are skipped.
        for (int i = this.size() - 1; i >= 0; i--) {
            Effect3 effect;
            if ((effect = (Effect3) this.elementAt(i)) != null) {
                effect.update();
                if (effect.finished) {
                    this.removeElementAt(i);
                }
            }
        }
    }

    public final void drawAll(Graphics g) {
        for (int i = 0; i < this.size(); i++) {
            Effect3 effect;
            if ((effect = (Effect3) this.elementAt(i)) != null) {
                effect.draw(g);
            }
        }
    }

    public static void addEffectToB(int type, int x, int y) {
        effectsB.addElement(new Effect3(type, x, y));
    }

    public static void addEffectToB(Effect3 effect) {
        effectsB.addElement(effect);
    }

    public static void addEffectToA(int type, int x, int y) {
        effectsA.addElement(new Effect3(type, x, y));
    }

    public static void addEffectToA(Effect3 effect) {
        effectsA.addElement(effect);
    }

    public static void clears() {
        effectsA = null;
        effectsB = null;
    }
}
