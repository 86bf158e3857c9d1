/*
 * Value type pairing a relative path with an optional pass count, with equality, hashing and a
 * readable form over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RelPathEntry {
   public final String relPath;
   public final Integer passes;

   /**
    * relPath is not null-checked here, but equals and hashCode call methods on it, so a null path
    * makes them throw NullPointerException.
    */
   public RelPathEntry(String relPath, Integer passes) {
      this.relPath = relPath;
      this.passes = passes;
   }

   public final boolean equals(Object obj) {
      boolean result = true;
      if (this != obj) {
         if (!(obj instanceof RelPathEntry)) {
            return false;
         } else {
            RelPathEntry other = (RelPathEntry)obj;
            if (!this.relPath.equals(other.relPath) || !Intrinsics.areEqual(this.passes, other.passes)) {
               result = false;
            }

            return result;
         }
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // Example: a path hash of h and passes 3 give h*31+3; a null passes adds 0.
      int hash = this.relPath.hashCode() * 31;
      Integer passes = this.passes;
      int passesHash;
      if (passes == null) {
         passesHash = 0;
      } else {
         passesHash = passes.hashCode();
      }

      return hash + passesHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Entry(relPath=");
      builder.append(this.relPath);
      builder.append(", passes=");
      builder.append(this.passes);
      builder.append(")");
      return builder.toString();
   }
}
