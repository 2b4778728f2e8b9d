/**
 * Pairs an item code with a short value and formats both through the ItemDef registered under the
 * code's decimal string. getKind reports kind 1 as 2 when flag is true. getLabel uses
 * Labels.table[row][code-43] for codes 43 to 57 and appends ": ". getDisplayValue multiplies codes
 * 33 and 34 by 1000 and shows format-2 items in tenths, so 125 becomes "12.5".
 */
public final class UnitValue {
    private short code;
    private short value;

    public UnitValue(short code, short value) {
        this.code = code;
        this.value = value;
    }

    public final byte getKind(boolean flag) {
        ItemDef item = (ItemDef) Registry.items.get(code + "");
        byte kind;
        if (!flag || (kind = item.kind) != 1) {
            kind = item.kind;
        } else {
            kind = 2;
        }
        return kind;
    }

    public final String getLabel(int row) {
        String label = ((ItemDef) Registry.items.get(code + "")).label;
        if (code >= 43 && code <= 57) {
            label = Labels.table[row][code - 43];
        }
        return label + ": ";
    }

    public final boolean isSpecial() {
        byte format = ((ItemDef) Registry.items.get(code + "")).format;
        return format == 1 || format == 2;
    }

    public final String getDisplayValue() {
        String s = (code == 33 || code == 34 ? value * 1000 : value) + "";
        // format 2 stores the value in tenths
        if (((ItemDef) Registry.items.get(code + "")).format == 2) {
            s = (value / 10) + "." + (value % 10);
        }
        return s;
    }

    public final short getCode() {
        return code;
    }
}
