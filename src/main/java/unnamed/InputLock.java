/*
 * Compose state flag that, while true, makes the menus drop every pad press.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class InputLock {
    public static final MutableState locked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private InputLock() {
    }
}
