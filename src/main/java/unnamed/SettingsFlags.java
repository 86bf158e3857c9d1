/*
 * Compose state switch of the session menu: while sessionOrderEnabled is on, the session menu's
 * order can be edited, and pending start-up work waits until it is switched off.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SettingsFlags {
    public static final MutableState sessionOrderEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private SettingsFlags() {
    }
}
