/*
 * Value type pairing a part number with its etag string, with field-wise equality, hashing and a
 * readable form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PartRecord {
   public final int partNumber;
   public final String etag;

   public PartRecord(int partNumber, String etag) {
      // Calling getClass forces a NullPointerException for a null etag, so every instance has a
      // non-null etag.
      etag.getClass();
      this.partNumber = partNumber;
      this.etag = etag;
   }

   public final boolean equals(Object obj) {
      boolean result = true;
      if (this != obj) {
         if (!(obj instanceof PartRecord)) {
            return false;
         } else {
            PartRecord other = (PartRecord)obj;
            // The cheap int comparison runs first, so etags are compared only when the numbers
            // match.
            if (this.partNumber != other.partNumber) {
               return false;
            } else {
               if (!Intrinsics.areEqual(this.etag, other.etag)) {
                  result = false;
               }

               return result;
            }
         }
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // Example: part 2 gives Integer.hashCode(2)*31 = 62, plus the etag's hash.
      return this.etag.hashCode() + Integer.hashCode(this.partNumber) * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PartRecord(n=");
      builder.append(this.partNumber);
      builder.append(", etag=");
      builder.append(this.etag);
      builder.append(")");
      return builder.toString();
   }
}
