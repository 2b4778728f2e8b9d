/*
 * Drives one creature on the battle map. update() runs once per tick: it advances the animation
 * frame, loads sprite data on demand, applies delayed hit-point changes, then runs a state machine
 * on state. In that machine, 0 wanders, 2, 6 and 7 move, 3 attacks, 4 plays once and returns to 0,
 * 5 removes the creature, and 8 waits to respawn. attack() and moveTo() switch it into state 3 or
 * 2, and attack() stores the target list that state 3 consumes. faceTarget and updateFacing choose
 * which animation and mirroring draw() uses. Attack timing rests on frame counts: hits land when
 * frame equals the sequence length minus 7, and attacks end on the last frame.
 */
package app.shop;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Creature extends Entity {
   /**
    * Animations built from sprite data and indexed by facing in draw(); while it stays empty,
    * draw() paints nothing and update() retries the build each tick.
    */
   private Vector frames = new Vector();
   /**
    * Creatures the current attack aims at; attack() replaces it, and state 3 reads it front first.
    */
   private Vector targets = new Vector();
   private short typeId;
   /**
    * Index into frames used by draw(); set by faceTarget, moveTo and updateFacing.
    */
   private byte facing = 0;
   /**
    * Flip flag passed to Anim.draw; the code only ever sets 0 or 2.
    */
   private byte mirror = 0;
   /**
    * Base shard offset per direction 0 to 3, added to the per-shard offsetX/offsetY; for example
    * direction 3, shard 1 spawns at idX + 8 + 20, idY - 10 + 0.
    */
   private byte[] dxTable = new byte[]{-2, 2, -8, 8};
   private byte[] dyTable = new byte[]{-10, -30, -10, -10};
   /**
    * Per-shard offsets; the shard loops read indices 0 to 7.
    */
   private byte[] offsetX = new byte[]{0, 20, 20, 0, 0, 20, 20, 20, 20};
   private byte[] offsetY = new byte[]{0, 0, 0, 20, 20, 20, 20, 20, 20};
   /**
    * Attack mode set by attack(): 0 to 2 select the per-sprite branches in state 3, and values
    * above 2 select the special attacks.
    */
   private byte mode;
   /**
    * Passed to applyStatus by passive attacks; stays -1 until setDamage is called.
    */
   private short damage = -1;
   private byte power = 0;
   /**
    * When true, state 3 applies a status to every target instead of attacking.
    */
   private boolean passive = false;

   /**
    * Starts idle in state 0 with a random direction 0 to 3 and an idle wait from
    * Assets.randomRange(10, 20); animations come from spriteData[type], and frames stays empty if
    * that entry is null.
    */
   public Creature(int type) {
      this.timed = false;
      this.direction = (byte)Monster.random.nextInt(4);
      this.idleLimit = Assets.randomRange(10, 20);
      this.state = 0;
      this.idleTicks = 0;
      this.waitTicks = 0;
      this.moveTicks = 0;
      this.animTick = 0;
      this.typeId = (short)type;
      if(Assets.spriteData[type] != null) {
         this.frames = Assets.spriteData[type].buildAnimations();
      }

   }

   /**
    * Draws in layers at idX/idY: items behind, then the body frame for the current facing and
    * state, then items in front.
    */
   public final void draw(Graphics g) {
      if(this.frames.size() != 0) {
         Anim anim;
         if((anim = (Anim)this.frames.elementAt(this.facing)) != null) {
            int i;
            if(this.behindItems != null) {
               for(i = 0; i < this.behindItems.size(); ++i) {
                  ((Sprite)this.behindItems.elementAt(i)).draw(g, this.idX, this.idY);
               }
            }

            anim.draw(g, anim.frameAt(this.frame, this.state), this.idX, this.idY, this.mirror, Assets.spriteData[this.spriteId].partFor(this.facing));
            if(this.frontItems != null) {
               for(i = 0; i < this.frontItems.size(); ++i) {
                  ((Sprite)this.frontItems.elementAt(i)).draw(g, this.idX, this.idY);
               }

            }
         }
      }
   }

   public final void paintOverlay(Graphics g, int x, int y) {
   }

   public final void paint(Graphics g) {
      super.paint(g);
   }

   /**
    * facing becomes 1 when the creature's idY is larger than the target's, and mirror becomes 0
    * when the target lies to the left; updateFacing then overrides both when more than two
    * animations exist.
    */
   private void faceTarget(Monster target) {
      // Sprites whose moveType is 4 never turn toward a target.
      if(Assets.spriteData[this.spriteId] != null && Assets.spriteData[this.spriteId].moveType != 4) {
         this.facing = (byte)(this.idY > target.idY?1:0);
         this.mirror = (byte)(this.idX - target.idX > 0?0:2);
         this.direction = Geometry.directionTo(this, target);
         this.updateFacing();
      }
   }

   public final void update() {
      this.tickBase();
      Anim anim = null;
      if(this.frames.size() > 0) {
         anim = (Anim)this.frames.elementAt(0);
         // Frame wraps at the length of the current state's sequence in the first animation; with
         // 10 frames, frame 9 goes back to 0.
         this.frame = (byte)((this.frame + 1) % anim.sequence(this.state).frames.length);
         // A dead or removed creature with a respawn delay enters state 8; a respawnDelay of -1
         // leaves its state as it is.
         if((this.removed || this.hp <= 0) && this.respawnDelay != -1 && this.state != 8) {
            this.state = 8;
         }
      } else if(Assets.spriteData[this.spriteId] != null) {
         this.frames = Assets.spriteData[this.spriteId].buildAnimations();
      }

      // Pings the owner at most once every 15 s unless quiet is set.
      if(!this.quiet && System.currentTimeMillis() - this.lastAlert > 15000L) {
         this.lastAlert = System.currentTimeMillis();
         kimle.getInstance().ping(this.ownerId);
      }

      if(Assets.spriteData != null) {
         if(Assets.spriteData[this.spriteId] == null) {
            // Missing sprite data is requested at most once every 10 s.
            if(!this.loaded && System.currentTimeMillis() > this.nextRetry) {
               this.loaded = false;
               kimle.getInstance().requestSprite(0, this.spriteId);
               this.nextRetry = System.currentTimeMillis() + 10000L;
            }
         } else if(!this.loaded) {
            this.loadAnim(this.spriteId);
            this.loaded = true;
            this.speed = Assets.spriteData[this.spriteId].speed;
            this.width = Assets.spriteData[this.spriteId].width;
            if(Assets.spriteData[this.spriteId].frames == null) {
               Assets.spriteData[this.spriteId].loadFrames();
            }
         }
      }

      if(this.alert && System.currentTimeMillis() > this.alertUntil) {
         this.alert = false;
      }

      this.updateTimers();
      // hpTimer counts down a delayed hp change. At zero, a negative hpCap becomes 0 and hp is
      // lowered to hpCap, so hp 50 with hpCap 30 becomes 30. If hp ends at 0, the creature
      // switches to state 4.
      if(this.hpTimer > 0) {
         --this.hpTimer;
         if(this.hpTimer == 0) {
            if(this.hpCap < 0) {
               this.hpCap = 0;
            }

            if(this.hp > this.hpCap || this.hpCap == 0) {
               this.hp = this.hpCap;
            }

            if(this.hp == 0) {
               this.state = 4;
            }
         }
      }

      this.pickTarget();
      switch(this.state) {
      case 0:
         ++this.idleTicks;
         // Wandering starts only once idleTicks passes idleLimit and no path is being followed
         // (pathStep -1).
         if(this.idleTicks > this.idleLimit && this.pathStep == -1) {
            // The wander box is spawn ± wanderRange on each axis.
            short minX = (short)(this.spawnX - this.wanderRange);
            short maxX = (short)(this.spawnX + this.wanderRange);
            short minY = (short)(this.spawnY - this.wanderRange);
            short maxY = (short)(this.spawnY + this.wanderRange);
            byte dir = (byte)Monster.random.nextInt(4);
            // avoid repeating the previous wander direction
            if(this.lastDir != -100 && this.lastDir == dir) {
               // Swaps to the opposite direction on the same axis: 2 with 3, and 0 with 1.
               if(dir == 2) {
                  dir = 3;
               } else if(dir == 3) {
                  dir = 2;
               } else if(dir == 1) {
                  dir = 0;
               } else if(dir == 0) {
                  dir = 1;
               }
            }

            // Direction 2 moves x by -speed, 3 by +speed, 1 moves y by -speed and 0 by +speed.
            // Within 32 of the matching edge the move reverses: spawnX 200 and wanderRange 100
            // give minX 100, so at idX 120 a leftward pick turns right.
            if(dir == 2) {
               this.vx = (byte)(-this.speed);
               this.vy = 0;
               if(Math.abs(this.idX - minX) < 32) {
                  dir = 3;
                  this.vx = (byte)this.speed;
               }
            } else if(dir == 3) {
               this.vx = (byte)this.speed;
               this.vy = 0;
               if(Math.abs(this.idX - maxX) < 32) {
                  dir = 2;
                  this.vx = (byte)(-this.speed);
               }
            } else if(dir == 1) {
               this.vx = 0;
               this.vy = (byte)(-this.speed);
               if(Math.abs(this.idY - minY) < 32) {
                  dir = 0;
                  this.vy = (byte)this.speed;
               }
            } else if(dir == 0) {
               this.vx = 0;
               this.vy = (byte)this.speed;
               if(Math.abs(this.idY - maxY) < 32) {
                  dir = 1;
                  this.vy = (byte)(-this.speed);
               }
            }

            // The chosen direction becomes a move in state 2, and idleTicks restarts for the next
            // wait.
            this.direction = dir;
            this.state = 2;
            this.idleTicks = 0;
         }
         break;
      case 2:
      case 6:
      case 7:
         // A paused creature does nothing in these states. Otherwise an active path wins; failing
         // that, state 7 walks to spawn, state 2 pursues, and state 6 follows the target at
         // offX/offY.
         if(!this.paused) {
            if(this.pathStep > -1) {
               this.pursue();
            } else if(this.state == 7) {
               this.walkTo(this.spawnX, this.spawnY);
            } else if(this.state == 2) {
               this.pursue();
            } else {
               // Without a target, state 6 drops back to idle with a fresh wait and stores
               // direction as lastDir, so the next wander avoids that direction.
               if(this.target == null) {
                  this.waitTicks = 0;
                  this.moveTicks = 0;
                  this.animTick = 0;
                  this.state = 0;
                  this.idleLimit = Assets.randomRange(10, 20);
                  this.vy = 0;
                  this.vx = 0;
                  this.lastDir = this.direction;
                  break;
               }

               // Within reach on both axes the creature stops, but it stays in state 6.
               if(this.target != null && Math.abs(this.idX - this.target.idX) <= this.reach && Math.abs(this.idY - this.target.idY) <= this.reach) {
                  this.vy = 0;
                  this.vx = 0;
                  break;
               }

               this.walkTo(this.target.idX + this.offX, this.target.idY + this.offY);
            }
         }
         break;
      case 3:
         // An empty list ends the attack; the return also skips the despawn and selection checks
         // for this tick.
         if(this.targets.size() == 0) {
            this.state = 0;
            return;
         }

         // A 12-frame sequence hits on frame 5 (length - 7) and ends on frame 11. Branches that
         // remove one target per hit therefore handle one target per pass through the animation.
         if(anim != null) {
            if(!this.passive) {
               Monster target;
               // Sprite 117: mode 1 fires a projectile at the first target; any other mode bursts
               // at the creature's own position over the whole list.
               if(this.spriteId == 117) {
                  if(this.targets.size() > 0) {
                     target = (Monster)this.targets.elementAt(0);
                     this.faceTarget(target);
                     if(this.frame == anim.sequence(this.state).frames.length - 7) {
                        if(this.mode == 1) {
                           GameState.fireProjectile(7, this, target, this.idX, this.idY, target.team, (byte)0, 18);
                        } else {
                           GameState.burstAt(this.idX, this.idY, this.targets);
                        }

                        this.targets.removeElementAt(0);
                     }
                  }

                  if(this.targets.size() == 0 && this.frame == anim.sequence(this.state).frames.length - 1) {
                     this.state = 0;
                  }
               } else if(this.spriteId == 116) {
                  if(this.targets.size() > 0) {
                     target = (Monster)this.targets.elementAt(0);
                     this.faceTarget(target);
                     if(this.frame == anim.sequence(this.state).frames.length - 7) {
                        target.onTargeted();
                        if(this.mode == 1) {
                           GameState.castBolt(9, this, target, this.idX, this.idY, target.team, (byte)0);
                        } else if(this.mode == 0) {
                           for(int i = 0; i < 8; ++i) {
                              GameState.castShard(10, this, target, this.idX + this.dxTable[this.direction] + this.offsetX[i], this.idY + this.dyTable[this.direction] + this.offsetY[i], target.team, (byte)0, Offsets.table[this.direction][i]);
                           }
                        } else {
                           Spark spark = new Spark(target.idX, target.idY, target.team);
                           EffectList.monsterEffects.addElement(spark);
                        }

                        this.targets.removeElementAt(0);
                     }
                  }

                  if(this.targets.size() == 0 && this.frame == anim.sequence(this.state).frames.length - 1) {
                     this.state = 0;
                  }
               } else if(!(this.typeId >= 95 && this.typeId <= 112) && (this.mode == 0 || this.mode == 2)) {
                  this.faceTarget((Monster)this.targets.elementAt(0));
                  if(this.frame == anim.sequence(this.state).frames.length - 7 && this.direction != 2) {
                     if(this.direction == 3) {
                        GameState.sweepAt(this.idX + 50, this.idY, this.targets);
                     } else if(this.direction == 1) {
                        GameState.sweepAt(this.idX, this.idY - 50, this.targets);
                     } else if(this.direction == 0) {
                        GameState.sweepAt(this.idX, this.idY + 50, this.targets);
                     }
                  }

                  if(this.frame == anim.sequence(this.state).frames.length - 1) {
                     this.state = 0;
                  }
               } else if(this.mode == 1) {
                  if(this.targets.size() > 0) {
                     target = (Monster)this.targets.elementAt(0);
                     this.faceTarget(target);
                     if(this.frame == anim.sequence(this.state).frames.length - 7) {
                        target.onTargeted();
                        if(this.spriteId == 115) {
                           GameState.fireProjectile(14, this, target, this.idX, this.idY - 15, target.team, (byte)0, 14);
                        } else {
                           GameState.fireProjectile(13, this, target, this.idX, this.idY - 15, target.team, (byte)0, 13);
                        }

                        this.targets.removeElementAt(0);
                     }
                  }

                  if(this.targets.size() == 0 && this.frame == anim.sequence(this.state).frames.length - 1) {
                     this.state = 0;
                  }
               }

               // Modes above 2 run in addition to the branch above. Cases 4 to 12 have no frame
               // check, so they run on every update while targets remain, and none of them removes
               // a target.
               // modes above 2 are special attacks
               if(this.targets.size() > 0 && this.mode > 2) {
                  target = (Monster)this.targets.elementAt(0);
                  this.faceTarget(target);
                  Monster other;
                  switch(this.mode) {
                  // Mode 3 and the default case repeat the sweep attack, including the return to
                  // state 0 on the last frame.
                  case 3:
                     if(this.frame == anim.sequence(this.state).frames.length - 7 && this.direction != 2) {
                        if(this.direction == 3) {
                           GameState.sweepAt(this.idX + 50, this.idY, this.targets);
                        } else if(this.direction == 1) {
                           GameState.sweepAt(this.idX, this.idY - 50, this.targets);
                        } else if(this.direction == 0) {
                           GameState.sweepAt(this.idX, this.idY + 50, this.targets);
                        }
                     }

                     if(this.frame == anim.sequence(this.state).frames.length - 1) {
                        this.state = 0;
                     }
                     break;
                  case 4:
                     GameState.castBolt(9, this, target, this.idX, this.idY, target.team, (byte)0);
                     break;
                  case 5:
                     Spark spark = new Spark(target.idX, target.idY, target.team);
                     EffectList.monsterEffects.addElement(spark);
                     break;
                  case 6:
                     for(int i = 0; i < 8; ++i) {
                        GameState.castShard(10, this, target, this.idX + this.dxTable[this.direction] + this.offsetX[i], this.idY + this.dyTable[this.direction] + this.offsetY[i], target.team, (byte)0, Offsets.table[this.direction][i]);
                     }
                     break;
                  case 7:
                     GameState.fireProjectile(7, this, target, this.idX, this.idY, target.team, (byte)0, 18);
                     break;
                  case 8:
                     GameState.burstAt(this.idX, this.idY, this.targets);
                     break;
                  case 9:
                     for(int i = 0; i < this.targets.size(); ++i) {
                        other = (Monster)this.targets.elementAt(i);
                        Puff puff = new Puff(other.idX, other.idY, other.team);
                        EffectList.monsterEffects.addElement(puff);
                     }
                     break;
                  case 10:
                     for(int i = 0; i < this.targets.size(); ++i) {
                        other = (Monster)this.targets.elementAt(i);
                        // Fires three projectiles per target from three points at or left of and
                        // above the creature, then calls onStruck on that target.
                        GameState.fireProjectile(7, this, other, this.idX - 20, this.idY - 50, other.team, (byte)2, 8);
                        GameState.fireProjectile(7, this, other, this.idX, this.idY - 30, other.team, (byte)2, 8);
                        GameState.fireProjectile(7, this, other, this.idX - 20, this.idY - 10, other.team, (byte)2, 8);
                        other.onStruck();
                     }
                     break;
                  case 11:
                     for(int i = 0; i < this.targets.size(); ++i) {
                        GameState.strike(this, (Monster)this.targets.elementAt(i), 30);
                     }
                     break;
                  case 12:
                     for(int i = 0; i < this.targets.size(); ++i) {
                        other = (Monster)this.targets.elementAt(i);
                        // Each beam gets i << 2 as its last argument: target 0 gets 0 and target 2
                        // gets 8.
                        EffectList.addMonsterEffectItem(new Beam(this.idX, this.idY, other.idX, other.idY, other, i << 2));
                     }
                     break;
                  default:
                     if(this.frame == anim.sequence(this.state).frames.length - 7 && this.direction != 2) {
                        if(this.direction == 3) {
                           GameState.sweepAt(this.idX + 50, this.idY, this.targets);
                        } else if(this.direction == 1) {
                           GameState.sweepAt(this.idX, this.idY - 50, this.targets);
                        } else if(this.direction == 0) {
                           GameState.sweepAt(this.idX, this.idY + 50, this.targets);
                        }
                     }

                     if(this.frame == anim.sequence(this.state).frames.length - 1) {
                        this.state = 0;
                     }
                  }

                  if(this.targets.size() == 0 && this.frame == anim.sequence(this.state).frames.length - 1) {
                     this.state = 0;
                  }
               }
            } else if(this.targets.size() > 0) {
               if(this.frame == anim.sequence(this.state).frames.length - 7) {
                  for(int i = 0; i < this.targets.size(); ++i) {
                     Monster target = (Monster)this.targets.elementAt(i);
                     GameState.applyStatus(target, this.damage, 5000L, 1, target.team, this.power);
                  }

                  this.targets.removeAllElements();
               }

               if(this.targets.size() == 0 && this.frame == anim.sequence(this.state).frames.length - 1) {
                  this.state = 0;
               }
            }
         }
         break;
      case 4:
         // State 4 plays its sequence once and then returns to idle.
         if(anim != null && this.frame == anim.sequence(this.state).frames.length - 1) {
            this.state = 0;
         }
         break;
      case 5:
         // Marks the creature removed and takes it out of the battle's monster list.
         this.removed = true;
         this.frame = 0;
         Game.battle.monsters.removeElement(this);
         break;
      case 8:
         // Clears the selection of a creature waiting to respawn, but only while the player's
         // state is 0.
         if(Game.battle.selected != null && Game.battle.selected == this && Game.player.state == 0) {
            Game.battle.selected = null;
         }

         // Once respawnAt passes, the creature returns to spawn with full hp in state 0. respawnAt
         // then moves respawnDelay ms ahead, so the next respawn comes at least that long after
         // this one.
         if(this.respawnAt - System.currentTimeMillis() < 0L) {
            this.removed = false;
            this.timed = false;
            this.direction = (byte)Monster.random.nextInt(4);
            this.idleLimit = Assets.randomRange(10, 20);
            this.state = 0;
            this.idleTicks = 0;
            this.waitTicks = 0;
            this.moveTicks = 0;
            this.animTick = 0;
            this.idX = this.destX = this.spawnX;
            this.idY = this.destY = this.spawnY;
            this.hp = this.hpMax;
            Game.battle.notifyMoved(this.idX, this.idY);
            this.respawnAt = System.currentTimeMillis() + this.respawnDelay;
         }
         break;
      default:
         break;
      }

      // despawnTime is in seconds and is compared with the current time in seconds; the removal
      // happens once, with notifyMoved at the last position.
      if(this.timed && this.despawnTime - System.currentTimeMillis() / 1000L <= 0L && !this.removed) {
         Game.battle.notifyMoved(this.idX, this.idY);
         this.removed = true;
         this.interactive = false;
      }

      // A creature with no hp is never left selected.
      if(this.hp <= 0 && Game.battle.selected != null && Game.battle.selected == this) {
         Game.battle.selected = null;
      }

   }

   /**
    * Starts an attack in state 3 from frame 0. Mode 2 stays 2 only for sprite 116; sprite 113
    * turns it into 1 and every other sprite into 0. The Vector is kept by reference, so targets
    * removed during the attack also leave the caller's Vector.
    */
   public final void attack(Vector targets, byte mode) {
      if(this.spriteId != 116 && mode == 2) {
         if(this.spriteId == 113) {
            mode = 1;
         } else {
            mode = 0;
         }
      }

      this.targets = targets;
      this.state = 3;
      this.waitTicks = 0;
      this.moveTicks = 0;
      this.animTick = 0;
      this.frame = 0;
      this.mode = mode;
   }

   /**
    * Acts only while a path is active (pathStep > -1). A target equal to the current position
    * idles the creature unless it is attacking. Otherwise the destination is stored and, unless
    * moveType is 4, the creature turns toward it. A move during state 3 only updates destX/destY.
    */
   public final void moveTo(short x, short y) {
      if(this.pathStep > -1) {
         if(this.state != 3 && this.idX == x && this.idY == y) {
            this.state = 0;
         } else {
            this.destX = x;
            // Assumes the sprite data for spriteId is loaded. Sprites whose moveType is 4 keep
            // their facing.
            if(Assets.spriteData[this.spriteId].moveType == 4) {
               this.destY = y;
            } else {
               this.destY = y;
               this.facing = (byte)(this.idY > y?1:0);
               this.mirror = (byte)(this.idX - x > 0?0:2);
               this.updateFacing();
            }

            if(this.state != 3) {
               this.state = 2;
            }

            if(this.state != 3 && this.idX == this.destX && this.idY == this.destY) {
               this.state = 0;
            }

         }
      }
   }

   /**
    * Narrowed to short.
    */
   public final void setDamage(int damage) {
      this.damage = (short)damage;
   }

   /**
    * Narrowed to byte, so 300 becomes 44.
    */
   public final void setPower(int power) {
      this.power = (byte)power;
   }

   /**
    * Only 1 enables passive mode; any other value disables it.
    */
   public final void setPassive(int flag) {
      this.passive = flag == 1;
   }

   /**
    * Applies only with more than two animations: direction 3 uses animation 0 mirrored, 2 uses 0
    * unmirrored, 0 uses 1 and 1 uses 2. With two or fewer animations, the caller's facing and
    * mirror stay.
    */
   private void updateFacing() {
      if(this.frames.size() > 2) {
         this.mirror = 0;
         if(this.direction == 3) {
            this.mirror = 2;
            this.facing = 0;
         } else if(this.direction == 2) {
            this.facing = 0;
         } else if(this.direction == 0) {
            this.facing = 1;
         } else if(this.direction == 1) {
            this.facing = 2;
         }

      }
   }
}
