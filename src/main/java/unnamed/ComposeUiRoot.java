/*
 * The emulator screen's command inbox: dispatch puts a StateCommand into pending, which the pause
 * menu observes to open the save or load panel, and take hands the command over once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeUiRoot {
    public static final ComposeUiRoot instance = new ComposeUiRoot();

    /** The command waiting to be handled, or null. */
    public static final MutableState pending = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private ComposeUiRoot() {
    }

    public static void dispatch(StateCommand command) {
        pending.setValue(command);
    }

    /** The waiting command, which is cleared; null when there is none. */
    public static StateCommand take() {
        StateCommand command = (StateCommand) pending.getValue();
        pending.setValue(null);
        return command;
    }
}
