import java.util.Vector;

/**
 * Skill that hits every target in its list, either immediately (useHitEffects == false)
 * or through one hit effect per target (useHitEffects == true).
 */
public final class MultiTargetSkill extends Skill {
    /** Whether hits are delivered through hit effects instead of immediately. */
    private boolean useHitEffects;
    /** Targets hit by the skill. */
    private Vector targets;

    public MultiTargetSkill(boolean useHitEffects) {
        this.targets = new Vector();
        this.useHitEffects = useHitEffects;
    }

    /** Set the list of targets. */
    public final void setTargets(Vector vec) {
        // The vector is stored by reference, so later changes to it affect the skill.
        this.targets = vec;
    }

    @Override
    public final void apply(Character character) {
        // Frames 0-1 use animation 4, 2-3 use 5, 4-5 use 6 and 6-17 use 7; frame 18 ends the
        // skill.
        character.pose = 4;
        // Determine animation based on the current skill frame
        if (character.skillFrame == 18) {
            // Reset after the last frame.
            character.skillFrame = 0;
            character.skillState = 0;
            character.animation = 0;
        } else if (character.skillFrame >= 6 && character.skillFrame < 18) {
            character.pose = 5;
            character.animation = 7;
        } else if (character.skillFrame >= 4 && character.skillFrame <= 5) {
            character.pose = 5;
            character.animation = 6;
        } else if (character.skillFrame >= 2 && character.skillFrame <= 3) {
            character.pose = 4;
            character.animation = 5;
        } else {
            character.pose = 4;
            character.animation = 4;
        }
        // Hits land on frame 3
        if (character.skillFrame == 3) {
            // Hits fire only once, on frame 3, because skillFrame advances by one per call.
            if (!useHitEffects) {
                // Immediate hit on every target
                for (int i = 0; i < targets.size(); i++) {
                    // The hit originates at the hand offset for the current facing.
                    GameCanvas.applyHit(5, character, (Image2) targets.elementAt(i),
                        character.idX + handOffsetX[character.facing], character.idY + handOffsetY[character.facing],
                        character.damage, character.effectId);
                }
            } else {
                // Create a HitEffect for each target
                for (int i = 0; i < targets.size(); i++) {
                    Image2 target = (Image2) targets.elementAt(i);
                    HitEffect effect = new HitEffect(character.idX + handOffsetX[character.facing],
                        character.idY + handOffsetY[character.facing], character, target, (byte) 4);
                    // Damage of 0 or 2000000 gets no damage label.
                    if (character.damage != 0 && character.damage != 2000000) {
                        effect.labels[0] = "-" + character.damage;
                    }
                    // An effect name is shown only for nonzero ids that lie inside effectNames.
                    if (character.effectId != 0 && character.effectId < StringTable2.effectNames.length) {
                        effect.labels[1] = StringTable2.effectNames[character.effectId];
                    }
                    EffectList.effectsB.addElement(effect);
                }
            }
        }
        // This runs after the frame-18 reset too, so the next call starts at frame 1.
        character.skillFrame++;
    }

    @Override
    public final void applyToSprite(Sprite sprite) {
    }
}
