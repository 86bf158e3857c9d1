/*
 * Called on every frame of runBoundedRun's animation (kind 0): copies the frame's value, velocity
 * and time into the host, then passes the value through bound. When bound changes it, the value
 * is held at the bound, the flag is set and the animation is cancelled.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationVectorsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BoundedStep implements Function1<Object, Object> {
    public final RunHost host;
    public final AnimationState state;
    public final Transformer bound;
    public final Ref.BooleanRef boundReached;
    public final int kind;

    public BoundedStep(RunHost host, AnimationState state, Transformer bound, Ref.BooleanRef boundReached, int kind) {
        this.host = host;
        this.state = state;
        this.bound = bound;
        this.boundReached = boundReached;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        AnimationScope scope = (AnimationScope) argument;
        AnimatedState current = host.current;
        current.valueState.setValue(scope.getValue());
        AnimationVectorsKt.copyFrom(current.vector, scope.getVelocityVector());
        current.time = scope.getLastFrameTimeNanos();
        current.running = scope.isRunning();
        Object value = scope.getValue();
        Object bounded = bound.transform(value);
        if (!Intrinsics.areEqual(bounded, value)) {
            current.valueState.setValue(bounded);
            state.setValue$animation_core(bounded);
            boundReached.element = true;
            scope.cancelAnimation();
        }
        return Unit.INSTANCE;
    }
}
