/*
 * Encodes booleans as "1" and "0". Parsing accepts only "1" as true, so null and any other text,
 * "true" included, give false.
 */
package purchase.analytics;

public final class Flags {

   public static final boolean parseFlag(String $this$parseFlag) {
      return "1".equals($this$parseFlag);
   }

   public static final String toFlag(boolean $this$toFlag) {
      return $this$toFlag ? "1" : "0";
   }
}
