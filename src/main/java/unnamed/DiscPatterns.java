/*
 * Holds a disc-number constant of 0 and, on class load, compiles a disc/disk/cd number pattern.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.regex.Pattern;

public abstract class DiscPatterns {
   public static final int defaultDiscNumber = 0;

   static {
      SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      Pattern.compile("(?i)\\b(?:disc|disk|cd)\\s*[._-]?\\s*(\\d{1,2})\\b");
   }
}
