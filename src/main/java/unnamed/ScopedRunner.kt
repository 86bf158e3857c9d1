/*
 * Base class whose runExclusive marks the runner busy while a TimeoutBlock runs under withTimeout
 * in the caller's continuation. The companion's releaseAll consumes every change in a pointer
 * event.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class ScopedRunner(
    val source: Source,
    val host: SuspendHandler,
    var policy: FloatSource,
) {
    var running = false
    val queue = MemoizedWriter(16)

    suspend fun runExclusive(handler: SuspendHandler) {
        running = true
        val block = TimeoutBlock(this, handler, null, 20)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val scope = ContinuationWrapper(continuation, continuation.context)
            withTimeout(scope, scope, block)
        }
        // running is cleared only after the suspended block resumes, so it stays true for the
        // whole exclusive section.
        running = false
    }

    companion object {
        fun releaseAll(event: PointerEvent) {
            val changes = event.changes
            val size = changes.size
            var i = 0

            while (i < size) {
                changes[i].consume()
                ++i
            }
        }
    }
}
