/*
 * The live state of a RunHost's value: its converter, the value (as snapshot state), its velocity
 * vector, the time of its last frame and whether it is running.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimatedState {
    /** Marks a frame time that is not known yet. */
    public static final long UNSPECIFIED_TIME = Long.MIN_VALUE;

    public final TwoWayConverter converter;
    public final MutableState<Object> valueState;
    public AnimationVector vector;
    public long time = UNSPECIFIED_TIME;
    public boolean running;

    public AnimatedState(TwoWayConverter converter, Object value, AnimationVector vector) {
        this.converter = converter;
        this.valueState = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        this.vector = vector;
    }
}
