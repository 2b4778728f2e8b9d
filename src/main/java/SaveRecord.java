/**
 * A plain mutable record of level, text fields, category, cost, a start and end time, a lock flag,
 * last use and priority, which defaults to -1.
 */
public final class SaveRecord {
    public short level;
    public String title;
    public String name;
    public String description;
    public String icon;
    public String sound;
    public byte category;
    public short cost;
    public long startTime;
    public long endTime;
    public boolean locked = false;
    public long lastUsed;
    public byte priority = -1;
}
