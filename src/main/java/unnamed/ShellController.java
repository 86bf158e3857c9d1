/*
 * Shared state of the settings shell's list: the keys of the items it lays out now (for example
 * "toggle:renderer" or "section.audio"; nothing records them yet), the focused item's key,
 * the scroll request, and the stack of actions of the open menus. reset clears all of it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShellController {
    public static final MutableState focusedKey = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final ScrollTarget scrollTarget = new ScrollTarget();
    public static final ArrayList<Object> actionStack = new ArrayList<>();

    private static volatile List<String> keys = Collections.emptyList();

    private ShellController() {
    }

    public static List<String> itemKeys() {
        return keys;
    }

    public static void reset() {
        keys = Collections.emptyList();
        focusedKey.setValue(null);
        scrollTarget.index.setValue(-1);
        synchronized (actionStack) {
            actionStack.clear();
        }
    }

    /** The index the list should scroll to, or -1; the list clears it once it has scrolled. */
    public static final class ScrollTarget {
        public final MutableState index = SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.neverEqualPolicy());

        public void requestIndex(int target) {
            index.setValue(target);
        }
    }
}
