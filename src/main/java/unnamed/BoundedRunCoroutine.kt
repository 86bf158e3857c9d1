/*
 * Starts a bounded run from a start value. It writes the converted vector, the target and the
 * running flag into the host, builds a RunState from host.current, and drives runBounded with a
 * BoundedStep. The outcome is BoundReached when the step set the bound flag, otherwise Finished.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun runBoundedRun(
    host: RunHost,
    startValue: Any,
    range: RangeSource,
    startTime: Long,
    transform: Transformer,
): RunOutcome {
    val state: RunState
    val boundFlag: BoundFlag

    try {
        host.current.vector = host.converter.toVector.transform(startValue) as ValueVector
        val rangeValue = range.value
        host.target.value = rangeValue
        host.running.value = true
        val current = host.current
        val value = current.valueState.value
        val vector = Snapshots.copy(current.vector)
        val time = current.time
        val running = current.running
        state = RunState(current.converter, value, vector, time, Long.MIN_VALUE, running)
        boundFlag = BoundFlag()
        val step = BoundedStep(host, state, transform, boundFlag, 0)
        runBounded(state, range, startTime, step)
        val result = if (boundFlag.value) RunResult.BoundReached else RunResult.Finished
        // The host is released on normal completion and also on cancellation, before the exception
        // is rethrown.
        RunHost.release(host)
        return RunOutcome(state, result)
    } catch (e: CancellationException) {
        RunHost.release(host)
        throw e
    }
}
