/*
 * Keeps the character at a saved tile. run records the current tile and map through capnhat, then
 * checks once a second and walks back whenever the character is not close enough. kim_up_auto also
 * writes toX, toY and toMap for use by its outnpc teleport.
 */
package app.shop;

public class kim_up_khoatoado extends Thread implements GameAction {
    public static int state;
    public static boolean active;
    public static String[] labels;
    public static int toX;
    public static int toY;
    public static int toMap;

    static {
        Static.regClass(116);
        cinitclone();
    }

    public static String getStatus() {
        return "Lock " + toX + "." + toY + ": " + labels[state];
    }

    @Override
    public final void perform() {
        state++;
        if (state >= labels.length) {
            state = 0;
        }
        if (state == 1) {
            new kim_up_khoatoado().start();
        }
    }

    @Override
    public final void run() {
        active = true;
        capnhat();
        while (state != 0 && state < labels.length) {
            switch (state) {
                case 1: {
                    // Distance is Manhattan in tiles, so tile (21,5) against target (20,5) is 1
                    // and counts as in place. It stays only with HP 10 or more and on map 22; on
                    // any other map it walks toward the target every second.
                    if (distance(Game.scene.player.idX / 16, Game.scene.player.idY / 16, toX, toY) <= 1 && Game.scene.player.hp >= 10 && Config.mapId == 22 && active) {
                        sleep.pause(100L);
                    } else if (active) {
                        moveTo(toX, toX, toY, toY);
                    }
                    try {
                        Thread.sleep(1000L);
                    } catch (Exception e) {}
                    break;
                }
            }
        }
    }

    public static void moveTo(int x, int px, int y, int py) {
        // Uses only px and y and turns tiles back into pixels with a shift by 4: tile 20 becomes
        // 320.
        Game.scene.walkTo(px << 4, y << 4);
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return Math.abs(x2 - x1) + Math.abs(y2 - y1);
    }

    public static void check(String title) {
    }

    public static void capnhat() {
        // Pixel position is divided by 16 to get the tile, the same unit that distance and moveTo
        // use.
        toX = Game.scene.player.idX / 16;
        toY = Game.scene.player.idY / 16;
        toMap = Config.mapId;
        GameState.showMessage("\u0110ã lưu toạ độ up: " + toX + "." + toY);
    }

    public static void cinitclone() {
        state = 0;
        toY = 0;
        toX = 0;
        toMap = 0;
        active = true;
        labels = new String[]{"OFF", "ON"};
    }

    public static void clears() {
        state = 0;
        toY = 0;
        toX = 0;
        toMap = 0;
        active = false;
        labels = null;
    }
}
