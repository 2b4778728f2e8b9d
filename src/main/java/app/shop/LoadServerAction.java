/*
 * Game action that uses the menu cursor to pick a server entry, sends that entry's three codes to
 * kimle's teleport, then resets flags, reloads assets and records the server name.
 */
package app.shop;

public class LoadServerAction implements GameAction {
    String name;
    short[] codes;

    @Override
    public void perform() {
        int idx = Game.menu.cursor;

        // codes holds three shorts per entry, so cursor 2 reads indices 6, 7 and 8.
        kimle.getInstance().teleport(
            codes[idx * 3],
            codes[idx * 3 + 1],
            codes[idx * 3 + 2]
        );

        Flags.getInstance().reset();
        Assets.reload();
        GameState.serverName = name;
    }

    public LoadServerAction(String _name, short[] _codes) {
        name = _name;
        codes = _codes;
    }
}
