/*
 * Small shared helpers that the compiled code calls through one class: the step of a data-class
 * hash (add a string's hash, then multiply) and the string form of a number with a unit suffix.
 */
package unnamed;

public final class SizeF {
   private SizeF() {
   }

   /**
    * One step of a chained hash: adds the text's hash to the running hash and multiplies the sum,
    * e.g. (hash + text.hashCode()) * 31.
    */
   public static int hashStep(String text, int hash, int multiplier) {
      return (hash + text.hashCode()) * multiplier;
   }

   /**
    * The value's string form followed by the suffix, e.g. 16 and " ms" give "16 ms".
    */
   public static String withSuffix(Object value, String suffix) {
      return value + suffix;
   }
}
