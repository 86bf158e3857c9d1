/*
 * The pad's START action for the menus, as Compose state: enabled while a screen offers "press
 * START", and start() runs that screen's action (no screen registers one yet). applyPending() hands the pad presses that PadInputDispatcher queued
 * while no menu was shown back to it, once each, in the order they came.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class StartupGate {
    public static final MutableState enabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    private static volatile Function0 action;

    private StartupGate() {
    }

    public static void start() {
        Function0 startAction = action;
        if (startAction != null) {
            startAction.invoke();
        }
    }

    public static void applyPending() {
        int pending = PadInputDispatcher.queue.size();
        for (int i = 0; i < pending; i++) {
            Object button = PadInputDispatcher.queue.poll();
            if (button == null) {
                break;
            }
            PadInputDispatcher.handleButton((PadButton) button);
        }
    }
}
