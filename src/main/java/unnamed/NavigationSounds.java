/*
 * Navigation feedback of the menus as Compose state: emit stores the event in state (with a policy
 * that never treats two values as equal), so that the UI reacts to every emit, even of the same
 * event twice.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class NavigationSounds {
    public static final MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());

    private NavigationSounds() {
    }

    public static void emit(NavigationEvent event) {
        state.setValue(event);
    }
}
