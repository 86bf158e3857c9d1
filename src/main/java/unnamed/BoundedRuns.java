/*
 * What runBoundedRun needs from the animation library that Kotlin code outside it may not call:
 * running an Animation on an AnimationState frame by frame (runBounded, to be called with
 * suspendCoroutineUninterceptedOrReturn) and copying a vector.
 */
package unnamed;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;
import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BoundedRuns {
    private BoundedRuns() {
    }

    public static Object runBounded(AnimationState state, Animation animation, long startTimeNanos, Function1 step, Continuation continuation) {
        return SuspendAnimationKt.animate(state, animation, startTimeNanos, step, continuation);
    }

    public static AnimationVector copy(AnimationVector vector) {
        return AnimationVectorsKt.copy(vector);
    }
}
