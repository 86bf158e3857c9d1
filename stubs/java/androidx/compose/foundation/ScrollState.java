/*
 * Stand-in for Compose foundation's ScrollState: the scroll position, kept as state.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ScrollState {

    private final MutableState<Integer> value;

    public ScrollState(int initial) {
        this.value = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    public int getValue() {
        return value.getValue();
    }

    public int getMaxValue() {
        return Integer.MAX_VALUE;
    }
}
