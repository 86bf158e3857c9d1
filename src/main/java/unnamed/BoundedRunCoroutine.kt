/*
 * Starts a bounded run from a start value. It writes the converted vector, the target and the
 * running flag into the host, builds a RunState from host.current, and drives runBounded with a
 * BoundedStep. The outcome is BoundReached when the step set the bound flag, otherwise Finished.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

internal suspend fun runBoundedRun(
    host: RunHost,
    startValue: Any,
    range: Animation<Any?, AnimationVector>,
    startTime: Long,
    transform: Transformer,
): AnimationResult<Any?, AnimationVector> {
    val state: AnimationState<Any?, AnimationVector>
    val boundFlag: Ref.BooleanRef

    try {
        host.current.vector = host.converter.convertToVector.invoke(startValue) as AnimationVector
        val rangeValue = range.targetValue
        host.target.value = rangeValue
        host.running.value = true
        val current = host.current
        val value = current.valueState.value
        val vector = BoundedRuns.copy(current.vector)
        val time = current.time
        val running = current.running
        state = AnimationState(current.converter as androidx.compose.animation.core.TwoWayConverter<Any?, AnimationVector>, value, initialVelocityVector = vector, lastFrameTimeNanos = time, finishedTimeNanos = Long.MIN_VALUE, isRunning = running)
        boundFlag = Ref.BooleanRef()
        val step = BoundedStep(host, state, transform, boundFlag, 0)
        suspendCoroutineUninterceptedOrReturn<Unit> { BoundedRuns.runBounded(state, range, startTime, step, it) }
        val result = if (boundFlag.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
        // The host is released on normal completion and also on cancellation, before the exception
        // is rethrown.
        RunHost.release(host)
        return AnimationResult(state, result)
    } catch (e: CancellationException) {
        RunHost.release(host)
        throw e
    }
}
