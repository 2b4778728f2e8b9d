/*
 * Pairs a stat id with an amount and derives text from the StatDef stored in DataRegistry.items
 * under the id's decimal string. Each method expects that entry to exist.
 */
package app.automation;

public final class UnitStat {

    private short amount;
    private short statId;

    public UnitStat(short statId, short amount)
    {
        this.statId = statId;
        this.amount = amount;
    }

    public final byte getAdjustedType(boolean promote)
    {
        StatDef statdef = (StatDef)DataRegistry.items.get((new StringBuffer(String.valueOf(statId))).toString());
        byte kind;
        // Kind 1 becomes 2 when promote is set; other kinds are returned unchanged.
        if ((kind = statdef.kind) == 1 && promote)
            kind = 2;
        return kind;
    }

    public final String getPrefixedLabel(int language)
    {
        String s = ((StatDef)DataRegistry.items.get((new StringBuffer(String.valueOf(statId))).toString())).name;
        // Ids 43 to 57 take their label from the language's row in StringTable at id-43; id 45
        // uses column 2.
        if (statId >= 43 && statId <= 57)
            s = StringTable.table[language][statId - 43];
        return (new StringBuffer(String.valueOf(s))).append(": ").toString();
    }

    public final boolean isSpecialType()
    {
        byte statType;
        if ((statType = ((StatDef)DataRegistry.items.get((new StringBuffer(String.valueOf(statId))).toString())).type) != 1 && statType != 2)
            return false;
        return true;
    }

    public final String getDisplayValue()
    {
        // Ids 33 and 34 show the amount times 1000. A type 2 stat instead shows tenths with one
        // decimal from the raw amount, so 125 becomes "12.5".
        String s = (new StringBuffer(String.valueOf(statId != 33 && statId != 34 ? amount : amount * 1000))).toString();
        if (((StatDef)DataRegistry.items.get((new StringBuffer(String.valueOf(statId))).toString())).type == 2)
            s = (new StringBuffer(String.valueOf(amount / 10))).append(".").append(amount % 10).toString();
        return s;
    }

    public final short getStatId()
    {
        return statId;
    }
}
