/*
 * State of the app-wide confirmation dialog: pendingAction holds the PendingAction that waits for
 * confirmation, or null when no dialog is shown.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class GlobalDialogs {
    public static final MutableState pendingAction = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private GlobalDialogs() {
    }
}
