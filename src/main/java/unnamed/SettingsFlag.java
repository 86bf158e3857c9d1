/*
 * Compose state flag of the menus: while enabled, cancel at a lone root level pops it like any
 * other level instead of asking to leave.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SettingsFlag {
    public static final MutableState enabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private SettingsFlag() {
    }
}
