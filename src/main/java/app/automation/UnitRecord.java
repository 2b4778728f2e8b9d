/*
 * Data holder for one unit entry. A new record starts not unlocked with level -1; every other
 * field keeps Java's default.
 */
package app.automation;

public final class UnitRecord
{

    public short code;
    public String name;
    public byte tier;
    public long startTime;
    public long endTime;
    public boolean unlocked;
    public String description;
    public String image;
    public String iconName;
    public String sound;
    public short cost;
    public long cooldown;
    public byte level;

    public UnitRecord()
    {
        unlocked = false;
        level = -1;
    }
}
