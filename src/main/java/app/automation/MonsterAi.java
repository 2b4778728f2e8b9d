/*
 * Runs one monster per tick and draws it. update() advances the animation frame and keeps loading
 * the monster's ItemDatabase entry by typeId until it exists. It then pings the server, settles
 * delayed hp changes and runs a state machine: 0 waits and then picks a wander step, 2, 6 and 7
 * move, 3 carries out an order, 4 plays once, 5 removes the monster and 8 waits to respawn.
 * assignOrders() stores a target list and enters state 3. In state 3, effects fire when the frame
 * counter reaches seven before the end of the current set, and the order ends on the last frame.
 * moveTo() only acts while lockIndex is above -1.
 */
package app.automation;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MonsterAi extends Actor
{

    /**
     * Column passed to Animation.draw. faceTarget sets 0 when the target lies to the left and 2
     * otherwise; updateAnimation sets 2 only for dir 3.
     */
    private byte animCol;
    /**
     * Index into animations that drawSprite draws, also passed to spriteFor; faceTarget sets 0 or
     * 1, updateAnimation 0 to 2.
     */
    private byte animRow;
    /**
     * Order from assignOrders. In state 3 it chooses which effects fire; values above 2 reach the
     * second switch.
     */
    private byte orderType;
    /**
     * Animation objects from the ItemDatabase entry. The list stays empty until an entry is found,
     * and drawing and frame advance wait until then.
     */
    private Vector animations;
    /**
     * Targets of the current order. Several state 3 branches remove the head once per hit frame,
     * and the order ends only when the list is empty.
     */
    private Vector units;
    private short levelIndex;
    /**
     * Offset per direction 0..3, added to the origin of the eight spawnOffsetEffect calls, paired
     * with dirOffsetY.
     */
    private byte dirOffsetX[];
    private byte dirOffsetY[];
    /**
     * Offset per slot, read at indices 0..7 by the eight-effect loops. Slots 0, 1, 3 and 5 add
     * (0,0), (20,0), (0,20) and (20,20) once combined with slotOffsetY.
     */
    private byte slotOffsetX[];
    private byte slotOffsetY[];
    /**
     * Value passed to ChatLog.applyStatus in silent mode. It stays -1 until setSkillId is called.
     */
    private short effectParam;
    private byte effectLevel;
    /**
     * When true, state 3 applies a status to every target instead of spawning attack effects.
     */
    private boolean silentMode;

    /**
     * levelIndex keeps this index, and the attack code tests it, not typeId, against 95..112.
     * Animations are only fetched here if the entry exists; otherwise update() retries while
     * animations is empty.
     */
    public MonsterAi(int index)
    {
        // Starts as an empty Vector, not null, so the size checks in drawSprite and update hold
        // before any entry exists.
        animations = new Vector();
        units = new Vector();
        animRow = 0;
        animCol = 0;
        dirOffsetX = new byte[] {
                -2, 2, -8, 8
        };
        dirOffsetY = new byte[] {
                -10, -30, -10, -10
        };
        byte offsetsX[] = new byte[9];
        offsetsX[1] = 20;
        offsetsX[2] = 20;
        offsetsX[5] = 20;
        offsetsX[6] = 20;
        offsetsX[7] = 20;
        offsetsX[8] = 20;
        slotOffsetX = offsetsX;
        byte offsetsY[] = new byte[9];
        offsetsY[3] = 20;
        offsetsY[4] = 20;
        offsetsY[5] = 20;
        offsetsY[6] = 20;
        offsetsY[7] = 20;
        offsetsY[8] = 20;
        slotOffsetY = offsetsY;
        effectParam = -1;
        effectLevel = 0;
        silentMode = false;
        armed = false;
        // Random start direction 0..3, and a random wait of 10 to 20 ticks from
        // ItemDatabase.randomBetween before the first wander.
        dir = (byte)Unit.random.nextInt(4);
        waitLimit = ItemDatabase.randomBetween(10, 20);
        state = 0;
        waitTicks = 0;
        phaseA = 0;
        phaseB = 0;
        phaseC = 0;
        levelIndex = (short)index;
        if(ItemDatabase.entries[index] != null)
            animations = ItemDatabase.entries[index].animations();
    }

    public final void drawSprite(Graphics graphics)
    {
        // Draws nothing until animations are loaded.
        if(animations.size() == 0)
            return;
        Animation animation;
        // Underlays are drawn below the animation and overlays above it, all at idX,idY. The frame
        // comes from getFrame(frame, state).
        if((animation = (Animation)animations.elementAt(animRow)) != null)
        {
            if(underlays != null)
            {
                for(int j = 0; j < underlays.size(); j++)
                    ((Drawable)underlays.elementAt(j)).draw(graphics, idX, idY);
            }
            animation.draw(graphics, animation.getFrame(frame, state), idX, idY, animCol, ItemDatabase.entries[typeId].spriteFor(animRow));
            if(overlays != null)
            {
                for(int i = 0; i < overlays.size(); i++)
                    ((Drawable)overlays.elementAt(i)).draw(graphics, idX, idY);
            }
        }
    }

    /**
     * The overload that takes coordinates draws nothing for this actor.
     */
    public final void paintActor(Graphics graphics, int i, int j) {}

    public final void paintActor(Graphics graphics)
    {
        super.paintActor(graphics);
    }

    /**
     * Skipped when the entry is missing or of type 4. Row 1 is chosen when the target is higher up
     * (smaller idY) and column 0 when it is to the left. Example: self (100,50), target (60,80)
     * gives row 0 and column 0. dir then comes from Pathfinder, and updateAnimation may override
     * row and column.
     */
    private void faceTarget(Unit unit)
    {
        if(ItemDatabase.entries[typeId] == null || ItemDatabase.entries[typeId].type == 4)
            return;
        animRow = (byte)(idY > unit.idY ? 1 : 0);
        animCol = (byte)(idX - unit.idX > 0 ? 0 : 2);
        dir = Pathfinder.nextDirection(this, unit);
        updateAnimation();
    }

    /**
     * The order of steps is stats, frame, ping, definition load, cooldown, status, delayed hp,
     * visuals, state switch, armed expiry, deselect. An empty target list in state 3 returns early
     * and skips the last two.
     */
    public final void update()
    {
        refreshStats();
        Animation animation = null;
        if(animations.size() > 0)
        {
            animation = (Animation)animations.elementAt(0);
            // The frame wraps at the part count of the current state's set in the first animation.
            // With 10 parts, frame 9 becomes 0. The hit checks in state 3 compare against this
            // counter.
            frame = (byte)((frame + 1) % animation.getSet(state).parts.length);
            // A dead or hp <= 0 monster enters state 8 unless respawnDelay is -1. This check only
            // runs once animations are loaded.
            if((dead || hp <= 0) && respawnDelay != -1 && state != 8)
                state = 8;
        } else
        {
            // Retries by typeId, while the constructor fetched by the index it was given.
            MonsterAi self = this;
            if(ItemDatabase.entries[self.typeId] != null)
                self.animations = ItemDatabase.entries[self.typeId].animations();
        }
        // While not pinged, pings its slot at most every 15 seconds. pingAt is reset before the
        // call.
        if(!pinged && System.currentTimeMillis() - pingAt > 15000L)
        {
            pingAt = System.currentTimeMillis();
            GameContext.session.client.ping(slot);
        }
        // While the entry for typeId is missing, a sync is requested at most every 10 seconds.
        // Once it exists, the kind, speed and label are applied once, guarded by loaded, and the
        // entry's anim is loaded if still null.
        if(ItemDatabase.entries != null)
            if(ItemDatabase.entries[typeId] == null)
            {
                if(!loaded && System.currentTimeMillis() > retryAt)
                {
                    loaded = false;
                    kimle.instance().requestSync(0, typeId);
                    retryAt = System.currentTimeMillis() + 10000L;
                }
            } else
            if(!loaded)
            {
                applyKind(typeId);
                loaded = true;
                speed = ItemDatabase.entries[typeId].speed;
                label = ItemDatabase.entries[typeId].text;
                if(ItemDatabase.entries[typeId].anim == null)
                    ItemDatabase.entries[typeId].load();
            }
        if(cooling && System.currentTimeMillis() > coolUntil)
            cooling = false;
        updateStatus();
        // hpDelay counts ticks down. At zero, a negative hpCap becomes 0, and hp is cut to hpCap
        // when above it or when the cap is 0. Example: hp 50 with cap 30 gives 30; a cap of -5
        // gives hp 0 and state 4.
        if(hpDelay > 0)
        {
            hpDelay--;
            if(hpDelay == 0)
            {
                if(hpCap < 0)
                    hpCap = 0;
                if(hp > hpCap || hpCap == 0)
                    hp = hpCap;
                if(hp == 0)
                    state = 4;
            }
        }
        updateVisuals();
        switch(state)
        {
        // Idle. Each tick adds one to waitTicks, and a wander starts only once it exceeds
        // waitLimit while no lock is set.
        case 0:
            waitTicks++;
            if(waitTicks > waitLimit && lockIndex == -1)
            {
                // Wander around home, turning back when close to the edge of the range.
                short minX = (short)(homeX - range);
                short maxX = (short)(homeX + range);
                short minY = (short)(homeY - range);
                short maxY = (short)(homeY + range);
                byte direction = (byte)Unit.random.nextInt(4);
                // A repeat of the last wander direction is reversed (2 and 3, 0 and 1 swap).
                // lastDir -100 means no earlier wander.
                if(lastDir != -100 && lastDir == direction)
                    if(direction == 2)
                        direction = 3;
                    else
                    if(direction == 3)
                        direction = 2;
                    else
                    if(direction == 1)
                        direction = 0;
                    else
                    if(direction == 0)
                        direction = 1;
                // Directions 2 and 3 move along -x and +x, 1 and 0 along -y and +y. A step is
                // flipped when it starts within 32 of that edge. Example: homeX 200, range 100
                // gives minX 100; idX 120 heading 2 is 20 away, so it becomes 3 with vx +speed.
                if(direction == 2)
                {
                    vx = (byte)(-speed);
                    vy = 0;
                    if(Math.abs(idX - minX) < 32)
                    {
                        direction = 3;
                        vx = (byte)speed;
                    }
                } else
                if(direction == 3)
                {
                    vx = (byte)speed;
                    vy = 0;
                    if(Math.abs(idX - maxX) < 32)
                    {
                        direction = 2;
                        vx = (byte)(-speed);
                    }
                } else
                if(direction == 1)
                {
                    vx = 0;
                    vy = (byte)(-speed);
                    if(Math.abs(idY - minY) < 32)
                    {
                        direction = 0;
                        vy = (byte)speed;
                    }
                } else
                if(direction == 0)
                {
                    vx = 0;
                    vy = (byte)speed;
                    if(Math.abs(idY - maxY) < 32)
                    {
                        direction = 1;
                        vy = (byte)(-speed);
                    }
                }
                dir = direction;
                state = 2;
                waitTicks = 0;
            }
            break;

        // Movement states only act while not paused, and a lock makes all three chase. State 7
        // walks home, 2 chases, and 6 follows chaseTarget.
        case 2:
        case 6:
        case 7:
            if(!paused)
            {
                if(lockIndex > -1)
                {
                    chase();
                    break;
                }
                if(state == 7)
                {
                    walkTo(homeX, homeY);
                } else
                if(state == 2)
                {
                    chase();
                } else
                {
                    if(chaseTarget == null)
                    {
                        // Losing chaseTarget returns to idle with a fresh wait limit, zero
                        // velocity and the current dir kept as lastDir.
                        phaseA = 0;
                        phaseB = 0;
                        phaseC = 0;
                        state = 0;
                        waitLimit = ItemDatabase.randomBetween(10, 20);
                        vx = 0;
                        vy = 0;
                        lastDir = dir;
                        break;
                    }
                    // Walks toward the target plus followX/followY while either axis is beyond
                    // reach. Example: with reach 40, dx 50 walks, and dx 30 with dy 10 stops.
                    if(chaseTarget != null && (Math.abs(idX - chaseTarget.idX) > reach || Math.abs(idY - chaseTarget.idY) > reach))
                        walkTo(chaseTarget.idX + followX, chaseTarget.idY + followY);
                    else
                        vx = vy = 0;
                }
            }
            break;

        case 3:
            // With no targets the order ends at once, and update returns without the armed and
            // deselect checks.
            if(units.size() == 0)
            {
                state = 0;
                return;
            }
            // Triggers need the animation's part count: hits fire at length-7 and orders end at
            // length-1. Example: 20 parts gives a hit at frame 13 and the end at 19.
            if(animation != null)
            {
                if(!silentMode)
                {
                    // Handles one target per hit frame. Order 1 spawns an aimed effect, others
                    // spawn a burst over the whole list, then the head is removed.
                    if(typeId == 117)
                    {
                        if(units.size() > 0)
                        {
                            Unit unit = (Unit)units.elementAt(0);
                            faceTarget(unit);
                            if(frame == animation.getSet(state).parts.length - 7)
                            {
                                if(orderType == 1)
                                    ChatLog.spawnEffect(7, this, unit, idX, idY, unit.power, (byte)0, 18);
                                else
                                    ChatLog.spawnBurst(idX, idY, units);
                                units.removeElementAt(0);
                            }
                        }
                        if(units.size() == 0 && frame == animation.getSet(state).parts.length - 1)
                            state = 0;
                    } else
                    if(typeId == 116)
                    {
                        // Flashes one target per hit frame, then order 1 spawns one effect, 0
                        // spawns eight offset effects and any other order adds a Particle.
                        if(units.size() > 0)
                        {
                            Unit unit = (Unit)units.elementAt(0);
                            faceTarget(unit);
                            if(frame == animation.getSet(state).parts.length - 7)
                            {
                                unit.flash();
                                if(orderType == 1)
                                {
                                    ChatLog.spawnSimpleEffect(9, this, unit, idX, idY, unit.power, (byte)0);
                                } else
                                if(orderType == 0)
                                {
                                    // Example for dir 0, slot 5: the origin is (idX-2+20,
                                    // idY-10+20), with Offsets.table[0][5] as the last argument.
                                    for(int i = 0; i < 8; i++)
                                        ChatLog.spawnOffsetEffect(10, this, unit, idX + dirOffsetX[dir] + slotOffsetX[i], idY + dirOffsetY[dir] + slotOffsetY[i], unit.power, (byte)0, Offsets.table[dir][i]);

                                } else
                                {
                                    Particle particle = new Particle(unit.idX, unit.idY, unit.power);
                                    EffectManager.effectsB.addElement(particle);
                                }
                                units.removeElementAt(0);
                            }
                        }
                        if(units.size() == 0 && frame == animation.getSet(state).parts.length - 1)
                            state = 0;
                    } else
                    if(!(levelIndex >= 95 && levelIndex <= 112) && (orderType == 0 || orderType == 2))
                    {
                        faceTarget((Unit)units.elementAt(0));
                        if(frame == animation.getSet(state).parts.length - 7 && dir != 2)
                            if(dir == 3)
                                ChatLog.spawnWave(idX + 50, idY, units);
                            else
                            if(dir == 1)
                                ChatLog.spawnWave(idX, idY - 50, units);
                            else
                            if(dir == 0)
                                ChatLog.spawnWave(idX, idY + 50, units);
                        if(frame == animation.getSet(state).parts.length - 1)
                            state = 0;
                    } else
                    if(orderType == 1)
                    {
                        // One target per hit frame, drawn 15 px above; typeId 115 uses effect 14,
                        // others 13.
                        if(units.size() > 0)
                        {
                            Unit unit = (Unit)units.elementAt(0);
                            faceTarget(unit);
                            if(frame == animation.getSet(state).parts.length - 7)
                            {
                                unit.flash();
                                if(typeId == 115)
                                    ChatLog.spawnEffect(14, this, unit, idX, idY - 15, unit.power, (byte)0, 14);
                                else
                                    ChatLog.spawnEffect(13, this, unit, idX, idY - 15, unit.power, (byte)0, 13);
                                units.removeElementAt(0);
                            }
                        }
                        if(units.size() == 0 && frame == animation.getSet(state).parts.length - 1)
                            state = 0;
                    }
                    byte order = orderType;
                    MonsterAi self = this;
                    // Orders above 2 go through this switch after the chain above, for any typeId.
                    // Only the default and case 3 check the frame; cases 4 to 12 act on every tick
                    // this branch runs.
                    if(self.units.size() > 0 && order > 2)
                    {
                        Unit unit = (Unit)self.units.elementAt(0);
                        self.faceTarget(unit);
                        switch(order)
                        {
                        default:
                            if(self.frame == animation.getSet(self.state).parts.length - 7 && self.dir != 2)
                                if(self.dir == 3)
                                    ChatLog.spawnWave(self.idX + 50, self.idY, self.units);
                                else
                                if(self.dir == 1)
                                    ChatLog.spawnWave(self.idX, self.idY - 50, self.units);
                                else
                                if(self.dir == 0)
                                    ChatLog.spawnWave(self.idX, self.idY + 50, self.units);
                            if(self.frame == animation.getSet(self.state).parts.length - 1)
                                self.state = 0;
                            break;

                        case 3:
                            if(self.frame == animation.getSet(self.state).parts.length - 7 && self.dir != 2)
                                if(self.dir == 3)
                                    ChatLog.spawnWave(self.idX + 50, self.idY, self.units);
                                else
                                if(self.dir == 1)
                                    ChatLog.spawnWave(self.idX, self.idY - 50, self.units);
                                else
                                if(self.dir == 0)
                                    ChatLog.spawnWave(self.idX, self.idY + 50, self.units);
                            if(self.frame == animation.getSet(self.state).parts.length - 1)
                                self.state = 0;
                            break;

                        case 9:
                            // Adds one Bullet at each target's position and power.
                            for(int i = 0; i < self.units.size(); i++)
                            {
                                Unit target = (Unit)self.units.elementAt(i);
                                Bullet bullet = new Bullet(target.idX, target.idY, target.power);
                                EffectManager.effectsB.addElement(bullet);
                            }

                            break;

                        case 10:
                            // For each target, three effects at offsets (-20,-50), (0,-30) and
                            // (-20,-10), then takeHit on the target.
                            for(int i = 0; i < self.units.size(); i++)
                            {
                                Unit target = (Unit)self.units.elementAt(i);
                                ChatLog.spawnEffect(7, self, target, self.idX - 20, self.idY - 50, target.power, (byte)2, 8);
                                ChatLog.spawnEffect(7, self, target, self.idX, self.idY - 30, target.power, (byte)2, 8);
                                ChatLog.spawnEffect(7, self, target, self.idX - 20, self.idY - 10, target.power, (byte)2, 8);
                                target.takeHit();
                            }

                            break;

                        case 5:
                            // Only the first target gets a Particle.
                            Particle particle = new Particle(unit.idX, unit.idY, unit.power);
                            EffectManager.effectsB.addElement(particle);
                            break;

                        case 4:
                            ChatLog.spawnSimpleEffect(9, self, unit, self.idX, self.idY, unit.power, (byte)0);
                            break;

                        case 6:
                            for(int i = 0; i < 8; i++)
                                ChatLog.spawnOffsetEffect(10, self, unit, self.idX + self.dirOffsetX[self.dir] + self.slotOffsetX[i], self.idY + self.dirOffsetY[self.dir] + self.slotOffsetY[i], unit.power, (byte)0, Offsets.table[self.dir][i]);

                            break;

                        case 7:
                            ChatLog.spawnEffect(7, self, unit, self.idX, self.idY, unit.power, (byte)0, 18);
                            break;

                        case 8:
                            ChatLog.spawnBurst(self.idX, self.idY, self.units);
                            break;

                        case 11:
                            for(int i = 0; i < self.units.size(); i++)
                                ChatLog.spawnBolt(self, (Unit)self.units.elementAt(i), 30);

                            break;

                        case 12:
                            for(int i = 0; i < self.units.size(); i++)
                            {
                                Unit target = (Unit)self.units.elementAt(i);
                                // One Beam per target; the last argument is i << 2, so 0, 4, 8 for
                                // targets 0, 1, 2.
                                EffectManager.addEffectObjToB(new Beam(self.idX, self.idY, target.idX, target.idY, target, i << 2));
                            }

                            break;
                        }
                        // Ends the order only when the list is empty on the last frame.
                        if(self.units.size() == 0 && self.frame == animation.getSet(self.state).parts.length - 1)
                            self.state = 0;
                    }
                } else
                if(units.size() > 0)
                {
                    // In silent mode, at the hit frame every target gets a status of effectParam
                    // for 5000 ms at effectLevel. The list is then cleared so the order ends on
                    // the last frame.
                    if(frame == animation.getSet(state).parts.length - 7)
                    {
                        for(int i = 0; i < units.size(); i++)
                        {
                            Unit unit;
                            ChatLog.applyStatus(unit = (Unit)units.elementAt(i), effectParam, 5000L, 1, unit.power, effectLevel);
                        }

                        units.removeAllElements();
                    }
                    if(units.size() == 0 && frame == animation.getSet(state).parts.length - 1)
                        state = 0;
                }
            }
            break;

        case 4:
            // Plays the set once and then idles; it stays in this state while no animation is
            // loaded.
            if(animation != null && frame == animation.getSet(state).parts.length - 1)
                state = 0;
            break;

        case 5:
            // Marks the monster dead and removes it from the session's creature list.
            dead = true;
            frame = 0;
            GameContext.session.creatures.removeElement(this);
            break;

        case 8:
            // A dead monster is deselected only while the director's state is 0.
            if(GameContext.session.selected != null && GameContext.session.selected == this && GameContext.session.director.state == 0)
                GameContext.session.selected = null;
            // Once respawnAt has passed, the monster returns to home with full hp and a new random
            // direction and wait, is idle again, and the next respawnAt is respawnDelay from now.
            if(respawnAt - System.currentTimeMillis() < 0L)
            {
                dead = false;
                armed = false;
                dir = (byte)Unit.random.nextInt(4);
                waitLimit = ItemDatabase.randomBetween(10, 20);
                state = 0;
                waitTicks = 0;
                phaseA = 0;
                phaseB = 0;
                phaseC = 0;
                idX = targetX = homeX;
                idY = targetY = homeY;
                hp = maxHp;
                GameContext.session.placeAt(idX, idY);
                respawnAt = System.currentTimeMillis() + respawnDelay;
            }
            break;
        }
        // deadline is in seconds, matched by dividing the clock by 1000. When it passes on an
        // armed, live monster, the monster is placed, marked dead and alarmed is cleared.
        if(armed && deadline - System.currentTimeMillis() / 1000L <= 0L && !dead)
        {
            GameContext.session.placeAt(idX, idY);
            dead = true;
            alarmed = false;
        }
        if(hp <= 0 && GameContext.session.selected != null && GameContext.session.selected == this)
            GameContext.session.selected = null;
    }

    public final void assignOrders(Vector newUnits, byte order)
    {
        // Only typeId 116 keeps order 2; it becomes 1 for typeId 113 and 0 otherwise.
        if(typeId != 116 && order == 2)
            if(typeId == 113)
                order = 1;
            else
                order = 0;
        // Keeps the caller's Vector itself, and state 3 removes targets from it as hits fire.
        // Resetting the frame makes the hit frame count from the start.
        units = newUnits;
        state = 3;
        phaseA = 0;
        phaseB = 0;
        phaseC = 0;
        frame = 0;
        orderType = order;
    }

    public final void moveTo(short x, short y)
    {
        // Ignored unless locked. Arriving at (x,y) outside an attack returns to idle. Otherwise
        // the move target is set and state 2 begins, while an attack in progress keeps state 3.
        if(lockIndex > -1)
        {
            if(state != 3 && idX == x && idY == y)
            {
                state = 0;
                return;
            }
            targetX = x;
            // Needs the entry for typeId to be loaded. Type 4 keeps its current facing.
            if(ItemDatabase.entries[typeId].type == 4)
            {
                targetY = y;
            } else
            {
                targetY = y;
                animRow = (byte)(idY > y ? 1 : 0);
                animCol = (byte)(idX - x > 0 ? 0 : 2);
                updateAnimation();
            }
            if(state != 3)
                state = 2;
            if(state != 3 && idX == targetX && idY == targetY)
                state = 0;
        }
    }

    public final void setSkillId(int i)
    {
        // Cast to short and later passed to applyStatus in silent mode.
        effectParam = (short)i;
    }

    public final void setEffectLevel(int i)
    {
        effectLevel = (byte)i;
    }

    public final void setSilentMode(int i)
    {
        // Any value other than 1 turns silent mode off.
        silentMode = i == 1;
    }

    /**
     * Only applies with more than two animations. dir 3 gives row 0 and column 2, dir 2 row 0, dir
     * 0 row 1, dir 1 row 2; columns other than dir 3's are 0.
     */
    private void updateAnimation()
    {
        if(animations.size() > 2)
        {
            animCol = 0;
            if(dir == 3)
            {
                animCol = 2;
                animRow = 0;
            } else
            if(dir == 2)
                animRow = 0;
            else
            if(dir == 0)
                animRow = 1;
            else
            if(dir == 1)
                animRow = 2;
        }
    }
}
