/*
 * Base class whose runExclusive marks the runner busy while a TimeoutBlock runs under withTimeout
 * in the caller's continuation. The companion's releaseAll consumes every change in a pointer
 * event.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class ScopedRunner(
    val source: InputSource,
    val host: SuspendHandler,
    var policy: Density,
) {
    var running = false
    val queue = ArrayDeque<Any?>(16)

    suspend fun runExclusive(handler: SuspendHandler) {
        running = true
        try {
            val block = TimeoutBlock(this, handler, null, 20)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val scope = ContinuationWrapper(continuation, continuation.context)
                (block as suspend ContinuationWrapper.() -> Any?).startCoroutineUninterceptedOrReturn(scope, scope)
            }
        } finally {
            // running is cleared only after the suspended block finishes or fails, so it stays true for the
            // whole exclusive section.
            running = false
        }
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
