/*
 * A value type in which every instance is equal, printed as a SharingStarted.WhileSubscribed
 * label.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WhileSubscribedStrategy {
   @Override
   public final boolean equals(Object o) {
      if (o instanceof WhileSubscribedStrategy) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash uses only the constants 0 and Long.MAX_VALUE, so all instances share it, as
      // equals requires.
      int hash = Long.hashCode(0L) * 31;
      return Long.hashCode(Long.MAX_VALUE) + hash;
   }

   @Override
   public final String toString() {
      List parts = CollectionsKt.build(CollectionsKt.createListBuilder(2));
      return new StringBuilder("SharingStarted.WhileSubscribed(").append(CollectionsKt.joinToString(parts, ", ", "", "", -1, "...", null)).append(')').toString();
   }
}
