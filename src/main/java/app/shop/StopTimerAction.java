package app.shop;

public final class StopTimerAction implements GameAction {
    
    private Monster player;
    
    StopTimerAction(Monster player) {
        this.player = player;
    }

    @Override
    public final void perform() {
        // Stops the timer before resetting the player; the running flag is cleared last.
        player.timer.stop();
        player.reset();
        player.running = false;
    }
}
