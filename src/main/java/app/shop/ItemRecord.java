/*
 * Holds one item's texts, rarity, level, timing values and flags; state starts at -1 and enabled
 * at false.
 */
package app.shop;

public final class ItemRecord {
   public short id;
   public String title;
   public String text;
   public String subtitle;
   public String hint;
   public String icon;
   public byte rarity;
   public short level;
   public long spawnTime;
   public long lastTime;
   public boolean enabled = false;
   public long cooldown;
   public byte state = -1;
}
