/*
 * An editor's view model: its state (an EditorState) and selecting a pair of values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class EditorViewModel {
    public final MutableState state = SnapshotStateKt.mutableStateOf(new EditorState(null, null, null, null, null), SnapshotStateKt.structuralEqualityPolicy());

    public void select(Object first, Object second) {
        EditorState current = (EditorState) state.getValue();
        state.setValue(new EditorState(first, second, current.pending, current.message, current.error));
    }
}
