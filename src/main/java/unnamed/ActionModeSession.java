/*
 * One showing of a floating action mode: closed completes when the mode is destroyed.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class ActionModeSession {
    public final CompletableDeferred<Unit> closed = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);

    /** Marks the session closed; later calls do nothing. */
    public void close() {
        closed.complete(Unit.INSTANCE);
    }
}
