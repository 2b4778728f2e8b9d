/*
 * Pairs an item code with an amount and looks the code up in Registry.items by its decimal string.
 * That entry supplies the level, label, validity and value format.
 */
package app.shop;

public final class ItemStat {
   private short code;
   private short amount;

   public ItemStat(short code, short amount) {
      this.code = code;
      this.amount = amount;
   }

   /**
    * Kind 1 reports 2 when upgraded; other kinds are returned unchanged.
    */
   public final byte getLevel(boolean upgraded) {
      byte level;
      if((level = ((ItemDef)Registry.items.get(this.code + "")).kind) == 1 && upgraded) {
         level = 2;
      }

      return level;
   }

   public final String describe(int language) {
      String label = ((ItemDef)Registry.items.get(this.code + "")).label;
      // Codes 43 to 57 take their label from Labels.table[language], so code 45 reads index 2.
      if(this.code >= '+' && this.code <= '9') {
         label = Labels.table[language][this.code - '+'];
      }

      return label + ": ";
   }

   public final boolean isValid() {
      byte type;
      return (type = ((ItemDef)Registry.items.get(this.code + "")).type) == 1 || type == 2;
   }

   public final String formatValue() {
      String value;
      // Codes 33 and 34 show amount times 1000, so 5 shows 5000; a type 2 entry overrides this,
      // and 125 becomes 12.5.
      if(this.code != 33 && this.code != 34) {
         value = this.amount + "";
      } else {
         value = this.amount * 1000 + "";
      }

      // type 2 values are stored in tenths
      if(((ItemDef)Registry.items.get(this.code + "")).type == 2) {
         value = this.amount / 10 + "." + this.amount % 10;
      }

      return value;
   }

   public final short getCode() {
      return this.code;
   }
}
