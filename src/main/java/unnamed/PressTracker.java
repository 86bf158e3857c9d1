/*
 * Whether the user is touching a surface, as Compose state: update stores the latest answer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PressTracker {
    public final MutableState active = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final void update(boolean touching) {
        if ((Boolean) active.getValue() != touching) {
            active.setValue(touching);
        }
    }
}
