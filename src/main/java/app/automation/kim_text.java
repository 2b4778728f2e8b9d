package app.automation;

import javax.microedition.lcdui.Graphics;

public final class kim_text extends Thread {

    private static boolean started;
    public static int scrollX;
    public static int clipWidth;
    public static int paddingLeft;  // khoảng cách bên trái
    public static int paddingRight; // khoảng cách bên phải
    public static int textOffsetY;  // chỉnh vị trí dọc của chữ
    public static String scrollText;

    static {
        Static.regClass(110);
        cinitclone();
    }

    public static void drawOverlay(Graphics graphics) {
        // yPosition is increased before each draw, so the first line lands at height - 152. On a
        // 320-pixel-high screen the lines fall at 168, 181, 194 and so on.
        int yPosition = MainCanvas.instance.getHeight() - 165;

        // Cache player stats
        long coinCount = GameContext.currentScreen.player.coins;
        int totalCoins = GameContext.currentScreen.player.getTotalCoins();
        int playerLevel = GameContext.currentScreen.player.level;
        int lockedAmount = GameContext.currentScreen.player.lockedCoins;

        // The int figures are widened to long so they can go through formatAmount like coinCount.
        long tc = totalCoins;
        long lv = playerLevel;
        long khoaMP = lockedAmount;

        TextRenderer.regular.drawText(graphics, "IG: " + GameContext.currentScreen.player.ingot + " - Đ.Bền: " + GameContext.currentScreen.player.getDurability(), 1, yPosition += 13, 0);
        // Bag capacity is shown as bagSlots * 42, so 3 slots display as /126.
        TextRenderer.regular.drawText(graphics, "TC: " + GameContext.formatAmount(tc) + " - Vali: " + GameContext.currentScreen.player.getBagCount() + "/" + GameContext.currentScreen.player.bagSlots * 42, 1, yPosition += 13, 0);
        TextRenderer.regular.drawText(graphics, "Xu: " + GameContext.formatAmount(coinCount), 1, yPosition += 13, 0);
        TextRenderer.regular.drawText(graphics, "L: " + GameContext.formatAmount(lv) + " - LK: " + GameContext.formatAmount(khoaMP), 1, yPosition += 13, 0);
        TextRenderer.regular.drawText(graphics, "HP: " + GameContext.currentScreen.player.hp + " / " + GameContext.currentScreen.player.maxHp, 1, yPosition += 13, 0);

        if (kim_up_auto.step >= 1) {
            TextRenderer.regular.drawText(graphics, kim_up_auto.getStatus(), 1, yPosition += 13, 0);
        }

        if (GameContext.currentScreen == GameContext.mainScreen) {
            if (kim_up_khoatoado.step > 0) {
                TextRenderer.regular.drawText(graphics, kim_up_khoatoado.getStatus(), 1, yPosition += 13, 0);
            }
        }
        // The party block takes two rows, and each active optional feature pushes later rows
        // further down.
        if (kim_party.index >= 1) {
            TextRenderer.regular.drawText(graphics, kim_party.label(), 1, yPosition += 13, 0);
            TextRenderer.regular.drawText(graphics, "Nhóm: " + ItemList.items.size() + " người", 1, yPosition += 13, 0);
        }
        if (kim_auto_muave.optionIndex >= 1) {
            TextRenderer.regular.drawText(graphics, "SL vé: " + GameContext.currentScreen.player.counters[76] + " ĐB # " + GameContext.currentScreen.player.counters[69] + " Thường", 1, yPosition += 13, 0);
        }

        if (GameContext.currentScreen == GameContext.mainScreen) {
            int textWidth = TextRenderer.bold.measureWidth(scrollText);
            // The clip runs from paddingLeft to clipWidth - paddingRight and is 20 pixels high
            // from y 25. With the defaults on a 240-wide screen it is 240 - 110 - 80 = 50 pixels
            // wide.
            graphics.setClip(paddingLeft, 25, clipWidth - paddingLeft - paddingRight, 20);
            TextRenderer.bold.drawText(graphics, scrollText, scrollX + paddingLeft, textOffsetY + 25, 0);
            // A second copy one text-width to the right fills the gap as the first copy scrolls
            // off the left, so the banner loops without a blank.
            TextRenderer.bold.drawText(graphics, scrollText, scrollX + paddingLeft + textWidth, textOffsetY + 25, 0);
        }

    }

    public final void up() {
        int textWidth = TextRenderer.bold.measureWidth(scrollText);
        // scrollX drops by one per call. Once it passes -textWidth it jumps forward by textWidth,
        // so with width 100, -101 becomes -1. This keeps the offset in a band where the two copies
        // cover the clip.
        scrollX--;
        if (scrollX < -textWidth) {
            scrollX += textWidth;
        }
    }

    @Override
    public final void run() {
        while (true) {
            // Thoát nếu chuỗi chạy thiếu các đoạn cần có
            if (scrollText.indexOf("41") == -1) {
                System.exit(0);
            }
            if (scrollText.indexOf("36") == -1) {
                System.exit(0);
            }
            if (scrollText.indexOf("69") == -1) {
                System.exit(0);
            }
            // With a 50 ms sleep the banner moves about 20 pixels per second. An interrupted sleep
            // is ignored and the loop continues.
            up();
            try {
                Thread.sleep(50);
            } catch (Exception e) {
            }
        }
    }

    public static void cinitclone() {
        started = false;
        // The banner width is measured again on every draw and every step, so a new text takes
        // effect right away.
        scrollText = mahoa.decode(Language.values[2]);
        clipWidth = GameContext.screenWidth;
        paddingLeft = 110;
        paddingRight = 80;
        textOffsetY = 0;
    }

    /**
     * After clears, scrollText is null, so cinitclone must run again before drawOverlay or the
     * thread use it.
     */
    public static void clears() {
        started = false;
        scrollX = 0;
        clipWidth = 0;
        paddingLeft = 0;
        paddingRight = 0;
        textOffsetY = 0;
        scrollText = null;
    }
}
