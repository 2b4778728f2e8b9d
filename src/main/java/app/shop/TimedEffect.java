/*
 * An effect that ends by wall-clock time. setDuration turns seconds into an absolute endTime, and
 * update cycles frames every other game frame until that time passes.
 */
package app.shop;

public final class TimedEffect extends Effect {
   private int duration = -1;
   public long endTime = 0L;

   public TimedEffect(int kind, int x, int y) {
      super(kind, x, y);
      // With endTime at 0, the first update marks the effect done unless setDuration ran first.
      this.endTime = 0L;
   }

   public final void setDuration(int seconds) {
      this.duration = seconds;
      // 5 seconds gives now + 5000 ms; zero or negative durations end the effect at once.
      this.endTime = System.currentTimeMillis() + (long)(this.duration * 1000);
      if(this.duration <= 0) {
         this.done = true;
      }

   }

   public final boolean isHighlighted() {
      return this.kind == 20 || this.kind == 22 || this.kind == 23 || this.kind == 24 || this.kind == 25 || this.kind == 27;
   }

   public final void update() {
      // advance the animation every other frame
      if(Game.frameCount % 2 == 0) {
         this.frameIndex = (this.frameIndex + 1) % frameTable[this.kind].length;
      }

      if(System.currentTimeMillis() > this.endTime) {
         this.done = true;
      }

   }

   public final void setPosition(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
