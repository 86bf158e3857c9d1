/*
 * The emulator screen's command inbox: dispatch puts a StateCommand (open the save or load panel)
 * into pending.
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
}
