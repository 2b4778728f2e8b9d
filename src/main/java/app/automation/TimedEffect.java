/*
 * Effect that advances its frame on every second game frame and finishes once a wall-clock expiry
 * passes. setDuration sets that expiry in seconds from now and finishes at once when the duration
 * is zero or less.
 */
package app.automation;

public final class TimedEffect extends Effect {

    private int duration;
    public long expireTime;
    
    public TimedEffect(int type,int x,int y) {
        super(type, x, y);
        this.duration = -1;
        // Before setDuration is called, an expiry of 0 makes the first tick finish the effect.
        this.expireTime = 0;
    }
    
    public void setDuration(int duration) {
        this.duration=duration;
        this.expireTime = System.currentTimeMillis()+this.duration*1000;
        if(this.duration <=0) finished = true;
    }
    
    public boolean isBlocking() {
        return type == 20 || type==22 || type==23 || type==24 || type==25 || type==27;
    }
        
        public void tick() {
        if(GameContext.frameCount %2 ==0){
            frame=(frame+1)%frameTable[type].length;
        }
        if(System.currentTimeMillis()>expireTime){
            finished=true;
        }
        }
    
        public void setPosition(int x,int y) {
        this.x=x;
        this.y=y;
        }
}
