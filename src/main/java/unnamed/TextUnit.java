/*
 * Wraps a packed long that holds a float value in its low 32 bits and a unit-scale index in bits
 * 32 to 39, and renders it as text such as "16.0.sp". Equality and hashing compare only the packed
 * long.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnit {
   public static final TextUnitScale[] unitScales;
   public static final long unspecified;
   public final long packedValue;

   public static final float getRawValue(long v) {
      // The low 32 bits are reinterpreted as float bits, not converted numerically.
      return Float.intBitsToFloat((int) (v & 4294967295L));
   }

   public static final long getUnitScale(long v) {
      // The mask keeps bits 32 to 39, and the shift turns them into an index 0 to 2 into
      // unitScales; for example, a packed value with only bit 32 set in its upper half gives index
      // 1, whose type is 1 shifted left by 32.
      return unitScales[(int) ((v & 1095216660480L) >>> 32)].type;
   }

   public static final boolean rawEquals(long a, long b) {
      boolean equal;
      if (a == b) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   public static String unitToString(long value) {
      long unitScale = getUnitScale(value);
      String text;
      // Scale types 0, 1 shifted left by 32, and 2 shifted left by 32 map to Unspecified, sp and
      // em; any other type gives "Invalid".
      if (TextUnitScale.isSame(unitScale, 0L)) {
         text = "Unspecified";
      } else if (TextUnitScale.isSame(unitScale, 4294967296L)) {
         text = getRawValue(value) + ".sp";
      } else if (TextUnitScale.isSame(unitScale, 8589934592L)) {
         text = getRawValue(value) + ".em";
      } else {
         text = "Invalid";
      }

      return text;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof TextUnit) {
         long otherValue = ((TextUnit) other).packedValue;
         if (this.packedValue == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return unitToString(this.packedValue);
   }

   public TextUnit(long packedValue) {
      this.packedValue = packedValue;
   }

   static {
      unitScales = new TextUnitScale[]{new TextUnitScale(0L), new TextUnitScale(4294967296L), new TextUnitScale(8589934592L)};
      // The unspecified value pairs NaN with scale 0; NaN never equals itself as a float, but
      // equality here compares the packed longs.
      unspecified = TextUnitKt.pack(0L, Float.NaN);
   }
}
