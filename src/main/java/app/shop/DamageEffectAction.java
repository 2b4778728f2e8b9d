/*
 * Skill that advances a character's attack animation by one tick per applyEffect call and, on tick
 * 3, creates hit feedback for every stored target. The tick selects the pose and frame, and tick
 * 18 clears the attack state. The reverse flag chooses how hits are produced: through
 * GameState.addHitEffect, or as Damage popups built here and queued on EffectList.monsterEffects.
 */
package app.shop;

import java.util.Vector;

public final class DamageEffectAction extends Skill {
    
    private boolean reverse;
    private Vector targets = new Vector();
    
    public DamageEffectAction(boolean reverse) {
        this.reverse = reverse;
    }
    
    @Override
    public final void setTargets(Vector targets) {
        this.targets = targets;
    }

    @Override
    public final void applyEffect(Character character) {
        character.pose = 4;
        
        // Tick table: ticks 0-1 give pose 4 frame 4, 2-3 give pose 4 frame 5, 4-5 give pose 5
        // frame 6, and 6-17 give pose 5 frame 7. At 18 the tick is zeroed, and the increment at
        // the end leaves it at 1. Ticks above 18 fall into the last branch.
        if (character.attackTick == 18) {
            character.attackType = 0;
            character.attackTick = 0;
            character.poseFrame = 0;
        } else if (character.attackTick >= 6 && character.attackTick < 18) {
            character.pose = 5;
            character.poseFrame = 7;
        } else if (character.attackTick == 5 || character.attackTick == 4) {
            character.pose = 5;
            character.poseFrame = 6;
        } else if (character.attackTick == 3 || character.attackTick == 2) {
            character.pose = 4;
            character.poseFrame = 5;
        } else {
            character.pose = 4;
            character.poseFrame = 4;
        }
        
        // Hits are created only on tick 3, so each target is struck once per cycle, while frame 5
        // is shown.
        if (character.attackTick == 3) {
            if (!reverse) {
                for (int i = 0; i < targets.size(); i++) {
                    // The hit starts at the character position plus the hand offset for its
                    // facing.
                    GameState.addHitEffect(5, character, (Monster) targets.elementAt(i),
                        character.idX + Skill.handOffsetX[character.facing], 
                        character.idY + Skill.handOffsetY[character.facing], 
                        character.damage, character.effectId);
                }
            } else {
                for (int i = 0; i < targets.size(); i++) {
                    Monster monster = (Monster) targets.elementAt(i);
                    Damage damage = new Damage(
                        character.idX + Skill.handOffsetX[character.facing], 
                        character.idY + Skill.handOffsetY[character.facing], 
                        character, monster, (byte) 4);
                    
                    // No damage text is set when damage is 0 or 2000000, so the popup shows no
                    // number in those cases.
                    if (character.damage != 0 && character.damage != 2000000) {
                        damage.texts[0] = new StringBuffer().append("-").append(character.damage).toString();
                    }
                    
                    // The bound check keeps effectId inside the name table, and an effectId of 0
                    // adds no effect name.
                    if (character.effectId != 0 && character.effectId < EffectNames.effectNames.length) {
                        damage.texts[1] = EffectNames.effectNames[character.effectId];
                    }
                    
                    EffectList.monsterEffects.addElement(damage);
                }
            }
        }
        
        character.attackTick++;
    }

    @Override
    public final void apply(Entity target) {
    }
}
