/*
 * Shared state of the pad-navigated menus: the one MenuNavigator, the scroll offsets of text
 * levels (by item key), the grid mode (non-zero swallows presses), the view mode of the browser
 * (0 to 2) and whether the side panel is open. All of it is Compose state, so the menus redraw
 * when it changes.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.ranges.RangesKt;

public final class Preferences {
    public static final MenuNavigator navigator = new MenuNavigator();
    public static final SnapshotStateMap scrollOffsets = SnapshotStateKt.mutableStateMapOf();
    public static final MutableLongState gridMode = SnapshotLongStateKt.mutableLongStateOf(0L);
    public static final MutableIntState viewMode = SnapshotIntStateKt.mutableIntStateOf(0);
    public static final MutableState panelOpen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private Preferences() {
    }

    /** Sets the view mode, kept within 0..2. */
    public static void setViewMode(int mode) {
        viewMode.setIntValue(RangesKt.coerceIn(mode, 0, 2));
    }
}
