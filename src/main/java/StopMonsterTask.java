/**
 * Stops the monster's timer, resets the monster and clears its running flag.
 */
public final class StopMonsterTask implements Action {
    private Monster monster;

    StopMonsterTask(Monster monster) {
        this.monster = monster;
    }

    public final void perform() {
        monster.timer.stop();
        monster.reset();
        monster.running = false;
    }
}
