/*
 * A request that waits for an answer: completion completes with it.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class PendingRequest {
    public final CompletableDeferred<Object> completion = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
}
