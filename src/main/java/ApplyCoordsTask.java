/**
 * Applies the coordinate triple picked by the menu's selected index, then refreshes the bag,
 * reloads assets and records value as the selected name.
 */
public class ApplyCoordsTask implements Action {
    String value;
    short[] coords;

    @Override
    public void perform() {
        int index = GameState.menu.selectedIndex;
        // coords holds flat triples, so index 2 reads coords[6], coords[7] and coords[8]; the
        // array needs at least 3 * (index + 1) entries.
        kimle.getInstance().apply(coords[index * 3], coords[index * 3 + 1], coords[index * 3 + 2]);
        BagHelper.getInstance().refresh();
        Assets.reload();
        GameCanvas.selectedName = value;
    }

    public ApplyCoordsTask(String value, short[] coords) {
        this.value = value;
        this.coords = coords;
    }
}
