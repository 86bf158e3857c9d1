/*
 * Menu setting as Compose state: askOnLeave makes cancel at the browser root show a yes/no prompt
 * before leaving.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SettingsHolder {
    public static final MutableState askOnLeave = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    private SettingsHolder() {
    }
}
