/*
 * State of the session menu's order as Compose state: whether the order is being edited, the
 * name of the session picked for moving (null when none), the order last saved (read once from
 * the "menu.sessionOrder" preference, names joined with commas; null when none is saved) and the
 * list of sessions the menu shows now (sessionList; empty until the menu sets it).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class MenuSettings {
    public static final MutableState isEditing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState editingSessionName = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState storedSessionOrder = SnapshotStateKt.mutableStateOf(loadStoredOrder(), SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState sessionListState = SnapshotStateKt.mutableStateOf(new ArrayList(), SnapshotStateKt.structuralEqualityPolicy());

    private MenuSettings() {
    }

    private static List loadStoredOrder() {
        try {
            String stored = AppHelper.preferences().getString("menu.sessionOrder", null);
            if (stored == null || stored.length() == 0) {
                return null;
            }
            return new ArrayList(Arrays.asList(stored.split(",")));
        } catch (Throwable failure) {
            return null;
        }
    }

    /** The sessions the menu shows now, in their current order. */
    public static List sessionList() {
        List list = (List) sessionListState.getValue();
        return list != null ? list : new ArrayList();
    }
}
