/*
 * A map creature whose update tick advances its animation frame, loads its unit definition on
 * demand and runs a state machine: idle wandering, walking or following, attacking a list of
 * targets, a one-shot animation, removal, and waiting to respawn. assignTargets moves it into the
 * attack state with a targets vector and a mode. update then fires strikes, projectiles or effects
 * on one fixed frame near the end of the attack animation and consumes the targets. moveTowards
 * steers owned creatures, while faceTarget and updateFacing turn the four-way direction into the
 * animation index and side index used for drawing. State is shared through the static unit table
 * in Assets and the GameState singleton.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Creature extends Sprite {
    /**
     * One Anim per facing: drawCreature indexes this by facing, and update reads element 0 for
     * frame counts. It stays empty until the unit definition exists, and update retries creating
     * it on every tick until then.
     */
    private Vector animations = new Vector();
    /**
     * Holds the caller's vector by reference, not a copy, so the attack code's removals and clears
     * also change the vector passed to assignTargets.
     */
    private Vector targets = new Vector();
    /**
     * Unit index given to the constructor; update keeps kinds 95 to 112 out of the melee branch.
     */
    private short kind;
    /**
     * Index into animations, set to 0, 1 or 2 by faceTarget, moveTowards and updateFacing.
     */
    private byte facing = 0;
    /**
     * Side argument for Anim.draw: 2 when the target or destination is not to the left of the
     * creature, otherwise 0.
     */
    private byte sideIndex = 0;
    /**
     * offsetX and offsetY are indexed by direction (0 to 3) and give the start point of a bolt
     * volley relative to the creature.
     */
    private byte offsetX[] = {-2, 2, -8, 8};
    private byte offsetY[] = {-10, -30, -10, -10};
    // spread of the eight bolts fired in one volley
    private byte spreadX[] = {0, 20, 20, 0, 0, 20, 20, 20, 20};
    /**
     * Pairs with spreadX by index; for example, bolt 3 starts 0 px right and 20 px down from the
     * volley origin.
     */
    private byte spreadY[] = {0, 0, 0, 20, 20, 20, 20, 20, 20};
    /**
     * Set by assignTargets. Modes 0 to 2 choose each type's basic attack, and modes above 2 choose
     * the special attacks in update.
     */
    private byte attackMode = 0;
    /**
     * Passed to applyStatus when a stunned creature attacks; it stays -1 until setAttackDelay is
     * called.
     */
    private short attackDelay = -1;
    private byte attackPower = 0;
    /**
     * When true, the attack state skips every normal attack and instead applies a status to all
     * targets at once.
     */
    private boolean stunned = false;

    /**
     * Starts idle with a random direction from 0 to 3 and an idle limit from
     * Assets.randomInRange(10, 20) ticks. Animations are built only if the unit definition is
     * already loaded; otherwise update builds them later.
     */
    public Creature(int kind) {
        this.waiting = false;
        this.direction = (byte) Image2.random.nextInt(4);
        this.idleLimit = Assets.randomInRange(10, 20);
        this.state = 0;
        this.idleTimer = 0;
        this.walkCount = 0;
        this.pauseCount = 0;
        this.pathIndex = 0;
        this.kind = (short) kind;
        if (Assets.units[kind] != null) {
            this.animations = Assets.units[kind].createAnimations();
        }
    }

    /**
     * Draws the itemsBefore layer, then the creature's frame for the current facing, frame and
     * state, then the itemsAfter layer, all at idX/idY. The variant passed to the draw call is
     * looked up by typeId and facing. Nothing is drawn while there are no animations.
     */
    public final void drawCreature(Graphics g) {
        if (this.animations.size() == 0) {
            return;
        }
        Anim a = (Anim) this.animations.elementAt(this.facing);
        if (a != null) {
            if (this.itemsBefore != null) {
                for (int i = 0; i < this.itemsBefore.size(); i++) {
                    ((DrawItem) this.itemsBefore.elementAt(i)).draw(g, this.idX, this.idY);
                }
            }
            a.draw(g, a.frameAt(frame, state), idX, idY, this.sideIndex, Assets.units[typeId].getVariant(this.facing));
            if (this.itemsAfter != null) {
                for (int i = 0; i < this.itemsAfter.size(); i++) {
                    ((DrawItem) this.itemsAfter.elementAt(i)).draw(g, this.idX, this.idY);
                }
            }
        }
    }

    /**
     * Draws nothing for creatures.
     */
    public final void drawOverlay(Graphics graphics, int x, int y) {}

    /**
     * Delegates entirely to Sprite's base drawing.
     */
    public final void drawBase(Graphics graphics) {
        super.drawBase(graphics);
    }

    /**
     * Units whose moveType is 4 never turn. The coarse facing and side set here stay only for
     * creatures with two or fewer animations, because updateFacing rewrites both from the new
     * direction otherwise.
     */
    private void faceTarget(Image2 target) {
        if (Assets.units[this.typeId] == null || Assets.units[this.typeId].moveType == 4) {
            return;
        }
        this.facing = (byte) (this.idY > target.idY ? 1 : 0);
        this.sideIndex = (byte) (this.idX - target.idX > 0 ? 0 : 2);
        this.direction = MathUtil.directionTo(this, target);
        this.updateFacing();
    }

    /**
     * One game tick. In order: animation step, periodic report, definition loading, highlight
     * expiry, heal countdown, movement, the state machine, lifetime expiry and deselection.
     */
    public final void update() {
        preUpdate();
        Anim a = null;
        if (this.animations.size() > 0) {
            a = (Anim) this.animations.elementAt(0);
            // The frame wraps modulo the length of the current state's sequence in animation 0,
            // whatever the facing; with 10 frames, frame 9 goes to 0.
            this.frame = (byte) ((this.frame + 1) % a.sequence(this.state).frames.length);
            // A dead or zero-health creature enters the respawn-wait state 8 unless respawnTime is
            // -1.
            if ((this.dead || this.health <= 0) && this.respawnTime != -1 && this.state != 8) {
                this.state = 8;
            }
        } else if (Assets.units[this.typeId] != null) {
            this.animations = Assets.units[this.typeId].createAnimations();
        }
        // Unless silent, reports callId to the event system at most once every 15 seconds.
        if (!this.silent && System.currentTimeMillis() - this.lastCall > 15000L) {
            this.lastCall = System.currentTimeMillis();
            GameState.instance.events.report(this.callId);
        }
        // While the definition is missing, the unit is requested through kimle.getInstance() at
        // most once every 10 s, paced by nextRefresh. On the first tick after it arrives, the type
        // is loaded, speed and baseStat are copied, images are loaded if absent, and ready is set
        // so this runs only once.
        if (Assets.units != null) {
            if (Assets.units[this.typeId] == null) {
                if (!this.ready && System.currentTimeMillis() > this.nextRefresh) {
                    this.ready = false;
                    kimle.getInstance().requestUnit(0, this.typeId);
                    this.nextRefresh = System.currentTimeMillis() + 10000L;
                }
            } else if (!this.ready) {
                this.loadType(this.typeId);
                this.ready = true;
                this.speed = Assets.units[this.typeId].speed;
                this.baseStat = Assets.units[this.typeId].baseStat;
                if (Assets.units[this.typeId].images == null) {
                    Assets.units[this.typeId].loadImages();
                }
            }
        }
        if (this.highlighted && System.currentTimeMillis() > this.highlightUntil) {
            this.highlighted = false;
        }
        this.updateTimers();
        // When the heal countdown reaches 0, maxHealth is clamped to at least 0 and health to
        // maxHealth. For example, maxHealth -5 and health 20 become 0 and 0, and the creature
        // enters state 4.
        if (this.healDelay > 0) {
            this.healDelay--;
            if (this.healDelay == 0) {
                if (this.maxHealth < 0) {
                    this.maxHealth = 0;
                }
                if (this.health > this.maxHealth || this.maxHealth == 0) {
                    this.health = this.maxHealth;
                }
                if (this.health == 0) {
                    this.state = 4;
                }
            }
        }
        this.updateMovement();
        // States as the code uses them: 0 idle, 2/6/7 moving, 3 attacking, 4 one-shot animation, 5
        // removal, 8 respawn wait.
        switch (this.state) {
            case 0:
                this.idleTimer++;
                // Only unowned creatures (ownerIndex -1) wander, and only once idleTimer exceeds
                // idleLimit.
                if (this.idleTimer > this.idleLimit && this.ownerIndex == -1) {
                    // The wander box is home ± wanderRange on each axis; home (200,100) with range
                    // 64 gives x 136..264 and y 36..164.
                    short xA = (short) (this.homeX - this.wanderRange);
                    short xB = (short) (this.homeX + this.wanderRange);
                    short yA = (short) (this.homeY - this.wanderRange);
                    short yB = (short) (this.homeY + this.wanderRange);
                    // From the velocities below, direction 0 is +y (down), 1 is -y (up), 2 is -x
                    // (left) and 3 is +x (right).
                    byte dir = (byte) Image2.random.nextInt(4);
                    // A roll equal to lastDir is swapped to the opposite direction; -100 marks
                    // that there is no previous direction.
                    if (this.lastDir != -100 && this.lastDir == dir) {
                        if (dir == 2) {
                            dir = 3;
                        } else if (dir == 3) {
                            dir = 2;
                        } else if (dir == 1) {
                            dir = 0;
                        } else if (dir == 0) {
                            dir = 1;
                        }
                    }
                    // Within 32 px of the box edge it is heading for, the creature reverses. With
                    // idX 150 and xA 136, |150-136| = 14 < 32, so a left roll becomes right.
                    if (dir == 2) {
                        this.velX = (byte) -this.speed;
                        this.velY = 0;
                        if (Math.abs(this.idX - xA) < 32) {
                            dir = 3;
                            this.velX = (byte) this.speed;
                        }
                    } else if (dir == 3) {
                        this.velX = (byte) this.speed;
                        this.velY = 0;
                        if (Math.abs(this.idX - xB) < 32) {
                            dir = 2;
                            this.velX = (byte) -this.speed;
                        }
                    } else if (dir == 1) {
                        this.velX = 0;
                        this.velY = (byte) -this.speed;
                        if (Math.abs(this.idY - yA) < 32) {
                            dir = 0;
                            this.velY = (byte) this.speed;
                        }
                    } else if (dir == 0) {
                        this.velX = 0;
                        this.velY = (byte) this.speed;
                        if (Math.abs(this.idY - yB) < 32) {
                            dir = 1;
                            this.velY = (byte) -this.speed;
                        }
                    }
                    // Entering state 2 with the velocity set starts the walk, and the idle timer
                    // is reset.
                    this.direction = dir;
                    this.state = 2;
                    this.idleTimer = 0;
                }
            // Idle falls through to this break, as does any state not listed.
            case 1:
            default:
                break;
            case 2:
            case 6:
            case 7:
                // Paused creatures do nothing. Owned creatures and state 2 advance along their
                // path, and state 7 walks home. In the remaining state (6), a creature with no
                // followTarget returns to idle with a new idle limit and stores its direction as
                // lastDir. Otherwise it walks to the target plus its offset whenever either axis
                // gap exceeds reachDist (reachDist 40 with a gap of 50 walks), and stops inside
                // that range.
                if (!this.paused) {
                    if (this.ownerIndex > -1) {
                        this.advance();
                    } else if (this.state == 7) {
                        this.walkTo(this.homeX, this.homeY);
                    } else if (this.state == 2) {
                        this.advance();
                    } else if (this.followTarget == null) {
                        this.walkCount = 0;
                        this.pauseCount = 0;
                        this.pathIndex = 0;
                        this.state = 0;
                        this.idleLimit = Assets.randomInRange(10, 20);
                        this.velY = 0;
                        this.velX = 0;
                        this.lastDir = this.direction;
                    } else if (this.followTarget == null || Math.abs(this.idX - this.followTarget.idX) > this.reachDist || Math.abs(this.idY - this.followTarget.idY) > this.reachDist) {
                        this.walkTo(this.followTarget.idX + this.followOffsetX, this.followTarget.idY + this.followOffsetY);
                    } else {
                        this.velY = 0;
                        this.velX = 0;
                    }
                }
                break;
            case 3:
                // With no targets it goes idle and returns at once, so this tick skips the
                // lifetime-expiry and deselection checks below.
                if (this.targets.size() == 0) {
                    this.state = 0;
                    return;
                }
                // Every attack branch needs the animation, because hits are timed by frame counts.
                if (a != null) {
                    if (!this.stunned) {
                        // The hit lands when frame equals sequence length minus 7, frame 13 of a
                        // 20-frame attack. Each pass through that frame handles one target and
                        // removes it, so three targets take three cycles of the animation. The
                        // state ends only when the list is empty at the last frame.
                        if (this.typeId == 117) {
                            if (this.targets.size() > 0) {
                                Image2 first = (Image2) this.targets.elementAt(0);
                                this.faceTarget(first);
                                if (this.frame == a.sequence(this.state).frames.length - 7) {
                                    if (this.attackMode == 1) {
                                        // Mode 1 sends projectile type 7 at the first target;
                                        // other modes explode around the creature, hitting the
                                        // whole targets vector.
                                        GameCanvas.spawnProjectile(7, this, first, this.idX, this.idY, first.zone, (byte) 0, 18);
                                    } else {
                                        GameCanvas.explodeAt(this.idX, this.idY, this.targets);
                                    }
                                    this.targets.removeElementAt(0);
                                }
                            }
                            if (this.targets.size() == 0 && this.frame == a.sequence(this.state).frames.length - 1) {
                                this.state = 0;
                            }
                        } else if (this.typeId == 116) {
                            if (this.targets.size() > 0) {
                                Image2 first = (Image2) this.targets.elementAt(0);
                                this.faceTarget(first);
                                if (this.frame == a.sequence(this.state).frames.length - 7) {
                                    // The target's onHit runs before the mode-specific effect.
                                    // Mode 1 spawns effect 9, mode 0 fires the eight-bolt volley,
                                    // and any other mode drops a Spark on the target.
                                    first.onHit();
                                    if (this.attackMode == 1) {
                                        GameCanvas.spawnEffect(9, this, first, this.idX, this.idY, first.zone, (byte) 0);
                                    } else if (this.attackMode == 0) {
                                        for (int i = 0; i < 8; i++) {
                                            // Each bolt starts at the direction offset plus its
                                            // spread and uses angle
                                            // Offsets.spreadAngles[direction][i]. For direction 1
                                            // and i = 1, it starts at idX+2+20, idY-30+0.
                                            GameCanvas.spawnBolt(10, this, first, this.idX + this.offsetX[this.direction] + this.spreadX[i], this.idY + this.offsetY[this.direction] + this.spreadY[i], first.zone, (byte) 0, Offsets.spreadAngles[this.direction][i]);
                                        }
                                    } else {
                                        Spark s = new Spark(first.idX, first.idY, first.zone);
                                        Effects.effectsB.addElement(s);
                                    }
                                    this.targets.removeElementAt(0);
                                }
                            }
                            if (this.targets.size() == 0 && this.frame == a.sequence(this.state).frames.length - 1) {
                                this.state = 0;
                            }
                        } else if (!(this.kind >= 95 && this.kind <= 112) && (this.attackMode == 0 || this.attackMode == 2)) {
                            this.faceTarget((Image2) this.targets.elementAt(0));
                            if (this.frame == a.sequence(this.state).frames.length - 7 && this.direction != 2) {
                                if (this.direction == 3) {
                                    GameCanvas.strikeArea(this.idX + 50, this.idY, this.targets);
                                } else if (this.direction == 1) {
                                    GameCanvas.strikeArea(this.idX, this.idY - 50, this.targets);
                                } else if (this.direction == 0) {
                                    GameCanvas.strikeArea(this.idX, this.idY + 50, this.targets);
                                }
                            }
                            if (this.frame == a.sequence(this.state).frames.length - 1) {
                                this.state = 0;
                            }
                        } else if (this.attackMode == 1) {
                            if (this.targets.size() > 0) {
                                Image2 first = (Image2) this.targets.elementAt(0);
                                this.faceTarget(first);
                                if (this.frame == a.sequence(this.state).frames.length - 7) {
                                    first.onHit();
                                    if (this.typeId == 115) {
                                        GameCanvas.spawnProjectile(14, this, first, this.idX, this.idY - 15, first.zone, (byte) 0, 14);
                                    } else {
                                        GameCanvas.spawnProjectile(13, this, first, this.idX, this.idY - 15, first.zone, (byte) 0, 13);
                                    }
                                    this.targets.removeElementAt(0);
                                }
                            }
                            if (this.targets.size() == 0 && this.frame == a.sequence(this.state).frames.length - 1) {
                                this.state = 0;
                            }
                        }
                        // modes above 2 are special attacks
                        if (this.targets.size() > 0 && this.attackMode > 2) {
                            // These run after the branch above in the same tick and remove no
                            // targets themselves. Modes 4 to 12 therefore fire on every tick while
                            // the state stays 3, whereas mode 3 and the default are gated to the
                            // hit frame.
                            Image2 primary = (Image2) this.targets.elementAt(0);
                            this.faceTarget(primary);
                            switch (this.attackMode) {
                                case 3:
                                    // Same directional melee rule as the basic melee branch:
                                    // strike 50 px ahead, nothing for direction 2, end at the last
                                    // frame.
                                    if (this.frame == a.sequence(this.state).frames.length - 7 && this.direction != 2) {
                                        if (this.direction == 3) {
                                            GameCanvas.strikeArea(this.idX + 50, this.idY, this.targets);
                                        } else if (this.direction == 1) {
                                            GameCanvas.strikeArea(this.idX, this.idY - 50, this.targets);
                                        } else if (this.direction == 0) {
                                            GameCanvas.strikeArea(this.idX, this.idY + 50, this.targets);
                                        }
                                    }
                                    if (this.frame == a.sequence(this.state).frames.length - 1) {
                                        this.state = 0;
                                    }
                                    break;
                                case 4:
                                    GameCanvas.spawnEffect(9, this, primary, this.idX, this.idY, primary.zone, (byte) 0);
                                    break;
                                case 5:
                                    Spark spark = new Spark(primary.idX, primary.idY, primary.zone);
                                    Effects.effectsB.addElement(spark);
                                    break;
                                case 6:
                                    for (int i3 = 0; i3 < 8; i3++) {
                                        GameCanvas.spawnBolt(10, this, primary, this.idX + this.offsetX[this.direction] + this.spreadX[i3], this.idY + this.offsetY[this.direction] + this.spreadY[i3], primary.zone, (byte) 0, Offsets.spreadAngles[this.direction][i3]);
                                    }
                                    break;
                                case 7:
                                    GameCanvas.spawnProjectile(7, this, primary, this.idX, this.idY, primary.zone, (byte) 0, 18);
                                    break;
                                case 8:
                                    GameCanvas.explodeAt(this.idX, this.idY, this.targets);
                                    break;
                                case 9:
                                    // Drops a Puff effect on every target in the list.
                                    for (int i2 = 0; i2 < this.targets.size(); i2++) {
                                        Image2 hit = (Image2) this.targets.elementAt(i2);
                                        Puff p = new Puff(hit.idX, hit.idY, hit.zone);
                                        Effects.effectsB.addElement(p);
                                    }
                                    break;
                                case 10:
                                    // Each target gets three type-7 projectiles from points left
                                    // of and above the creature and is then knocked back.
                                    for (int i4 = 0; i4 < this.targets.size(); i4++) {
                                        Image2 target = (Image2) this.targets.elementAt(i4);
                                        GameCanvas.spawnProjectile(7, this, target, this.idX - 20, this.idY - 50, target.zone, (byte) 2, 8);
                                        GameCanvas.spawnProjectile(7, this, target, this.idX, this.idY - 30, target.zone, (byte) 2, 8);
                                        GameCanvas.spawnProjectile(7, this, target, this.idX - 20, this.idY - 10, target.zone, (byte) 2, 8);
                                        target.knockBack();
                                    }
                                    break;
                                case 11:
                                    // Applies GameCanvas.drain with amount 30 to every target.
                                    for (int i5 = 0; i5 < this.targets.size(); i5++) {
                                        GameCanvas.drain(this, (Image2) this.targets.elementAt(i5), 30);
                                    }
                                    break;
                                case 12:
                                    for (int i6 = 0; i6 < this.targets.size(); i6++) {
                                        Image2 target = (Image2) this.targets.elementAt(i6);
                                        // One beam per target; the last argument grows by 4 per
                                        // target index (0, 4, 8, ...).
                                        Beam beam = new Beam(this.idX, this.idY, target.idX, target.idY, target, i6 << 2);
                                        Effects.addBeam(beam);
                                    }
                                    break;
                                default:
                                    // Modes above 12 fall back to the directional melee rule.
                                    if (this.frame == a.sequence(this.state).frames.length - 7 && this.direction != 2) {
                                        if (this.direction == 3) {
                                            GameCanvas.strikeArea(this.idX + 50, this.idY, this.targets);
                                        } else if (this.direction == 1) {
                                            GameCanvas.strikeArea(this.idX, this.idY - 50, this.targets);
                                        } else if (this.direction == 0) {
                                            GameCanvas.strikeArea(this.idX, this.idY + 50, this.targets);
                                        }
                                    }
                                    if (this.frame == a.sequence(this.state).frames.length - 1) {
                                        this.state = 0;
                                    }
                                    break;
                            }
                            // Ends the attack once other branches have emptied the targets and the
                            // animation reaches its last frame.
                            if (this.targets.size() == 0 && this.frame == a.sequence(this.state).frames.length - 1) {
                                this.state = 0;
                            }
                        }
                    } else if (this.targets.size() > 0) {
                        // Stunned attack: at frame length minus 7, every target gets a status
                        // lasting 5000 ms built from attackDelay and attackPower. The list is then
                        // cleared, which also clears the caller's vector, and the creature goes
                        // idle at the last frame.
                        if (this.frame == a.sequence(this.state).frames.length - 7) {
                            for (int i2 = 0; i2 < this.targets.size(); i2++) {
                                Image2 victim = (Image2) this.targets.elementAt(i2);
                                GameCanvas.applyStatus(victim, this.attackDelay, 5000L, 1, victim.zone, this.attackPower);
                            }
                            this.targets.removeAllElements();
                        }
                        if (this.targets.size() == 0 && this.frame == a.sequence(this.state).frames.length - 1) {
                            this.state = 0;
                        }
                    }
                }
                break;
            case 4:
                // Plays one cycle of the current sequence, then returns to idle; the heal
                // countdown enters this state when health ends at 0.
                if (a != null && this.frame == a.sequence(this.state).frames.length - 1) {
                    this.state = 0;
                }
                break;
            case 5:
                // Marks the creature dead and removes it from the GameState creature list; the
                // rest of this tick still runs.
                this.dead = true;
                this.frame = 0;
                GameState.instance.creatures.removeElement(this);
                break;
            case 8:
                // A creature waiting to respawn is deselected if it is selected while the player
                // is in state 0.
                if (GameState.instance.selected != null && GameState.instance.selected == this && GameState.instance.player.state == 0) {
                    GameState.instance.selected = null;
                }
                // Once respawnAt has passed, the creature is rebuilt at home with startHealth,
                // idle, with a random direction and a new idle limit. A flash is shown at its
                // position and the next respawnAt is set to now plus respawnTime.
                if ((this.respawnAt - System.currentTimeMillis()) < 0) {
                    this.dead = false;
                    this.waiting = false;
                    this.direction = (byte) Image2.random.nextInt(4);
                    this.idleLimit = Assets.randomInRange(10, 20);
                    this.state = 0;
                    this.idleTimer = 0;
                    this.walkCount = 0;
                    this.pauseCount = 0;
                    this.pathIndex = 0;
                    this.targetX = this.homeX;
                    this.targetY = this.homeY;
                    this.idX = this.targetX;
                    this.idY = this.targetY;
                    this.health = this.startHealth;
                    GameState.instance.flashAt(this.idX, this.idY);
                    this.respawnAt = System.currentTimeMillis() + this.respawnTime;
                    break;
                }
                break;
        }
        // timed creatures vanish once their lifetime has run out
        if (this.waiting && this.expireSeconds - System.currentTimeMillis() / 1000L <= 0L && !this.dead) {
            GameState.instance.flashAt(this.idX, this.idY);
            this.dead = true;
            this.interactive = false;
        }
        // Clears the global selection if it points at this creature and its health has run out.
        if (this.health <= 0 && GameState.instance.selected != null && GameState.instance.selected == this) {
            GameState.instance.selected = null;
        }
    }

    /**
     * Only typeId 116 keeps mode 2; for other types it becomes 1 for typeId 113 and 0 otherwise.
     * Resetting frame to 0 puts the hit frame a fixed number of ticks away: on a 20-frame
     * sequence, the hit comes on tick 13.
     */
    public final void assignTargets(Vector targets, byte mode) {
        if (this.typeId != 116 && mode == 2) {
            if (this.typeId == 113) {
                mode = 1;
            } else {
                mode = 0;
            }
        }
        this.targets = targets;
        this.state = 3;
        this.walkCount = 0;
        this.pauseCount = 0;
        this.pathIndex = 0;
        this.frame = 0;
        this.attackMode = mode;
    }

    /**
     * Works only for owned creatures (ownerIndex > -1). An order to the current position makes a
     * non-attacking creature idle. Otherwise the target is stored and the creature turns toward it
     * unless its moveType is 4. An attacking creature keeps state 3, so a move order updates its
     * destination without cancelling the attack.
     */
    public final void moveTowards(short x, short y) {
        if (this.ownerIndex > -1) {
            if (this.state != 3 && this.idX == x && this.idY == y) {
                this.state = 0;
                return;
            }
            this.targetX = x;
            if (Assets.units[this.typeId].moveType == 4) {
                this.targetY = y;
            } else {
                this.targetY = y;
                this.facing = (byte) (this.idY > y ? 1 : 0);
                this.sideIndex = (byte) (this.idX - x > 0 ? 0 : 2);
                this.updateFacing();
            }
            if (this.state != 3) {
                this.state = 2;
            }
            if (this.state != 3 && this.idX == this.targetX && this.idY == this.targetY) {
                this.state = 0;
                return;
            }
        }
    }

    /**
     * The value is narrowed to short.
     */
    public final void setAttackDelay(int delay) {
        this.attackDelay = (short) delay;
    }

    /**
     * The value is narrowed to byte, so 300 becomes 44.
     */
    public final void setAttackPower(int power) {
        this.attackPower = (byte) power;
    }

    /**
     * Only 1 stuns; any other value clears the flag.
     */
    public final void setStunned(int value) {
        this.stunned = value == 1;
    }

    /**
     * Applies only to creatures with more than two animations. Right (3) gives facing 0 and side
     * 2, left (2) gives facing 0, down (0) gives facing 1 and up (1) gives facing 2, with side 0
     * for every direction but right.
     */
    private void updateFacing() {
        if (this.animations.size() <= 2) {
            return;
        }
        this.sideIndex = 0;
        if (this.direction == 3) {
            this.sideIndex = 2;
            this.facing = 0;
            return;
        }
        if (this.direction == 2) {
            this.facing = 0;
            return;
        }
        if (this.direction == 0) {
            this.facing = 1;
            return;
        }
        if (this.direction == 1) {
            this.facing = 2;
        }
    }
}
