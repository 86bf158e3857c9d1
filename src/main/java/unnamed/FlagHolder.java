/*
 * Holds one shared observable Boolean state that starts as false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class FlagHolder {
   public static final MutableState flag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
