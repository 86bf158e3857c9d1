/*
 * Records the pad feedback of the menus (cursor moves, decisions, cancels, ...). token counts the
 * records so far and last holds the latest PadAction as Compose state, so that the UI can give
 * feedback for each new record; a cursor move is posted to NavigationEvents as a move within a list.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ActionLog {
    public static volatile int token;
    public static final MutableState last = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private ActionLog() {
    }

    public static synchronized void log(PadAction action) {
        token++;
        last.setValue(action);
        if (action == PadAction.CURSOR) {
            NavigationEvents.post(NavigationEvent.NAV);
        }
    }
}
