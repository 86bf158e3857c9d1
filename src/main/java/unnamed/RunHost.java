/*
 * The owner of an animated value that runBoundedRun drives: its live state, its converter, the
 * target it runs to and whether a run is going on. release ends a run: the velocity is zeroed,
 * the frame time forgotten and the running flags cleared.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class RunHost {
    public final AnimatedState current;
    public final TwoWayConverter converter;
    public final MutableState<Object> target;
    public final MutableState<Boolean> running;

    public RunHost(TwoWayConverter converter, Object initialValue) {
        this.converter = converter;
        AnimationVector zero = (AnimationVector) converter.getConvertToVector().invoke(initialValue);
        zero.reset$animation_core();
        this.current = new AnimatedState(converter, initialValue, zero);
        this.target = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        this.running = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void release(RunHost host) {
        host.current.vector.reset$animation_core();
        host.current.time = AnimatedState.UNSPECIFIED_TIME;
        host.current.running = false;
        host.running.setValue(Boolean.FALSE);
    }
}
