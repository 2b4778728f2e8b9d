package app.shop;

public final class StopTimerAction implements GameAction {
    
    private Monster wheel;
    
    StopTimerAction(Monster wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void perform() {
        // Stops the timer before resetting the wheel; the running flag is cleared last.
        wheel.timer.stop();
        wheel.reset();
        wheel.running = false;
    }
}
