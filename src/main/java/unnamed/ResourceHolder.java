/*
 * Wraps a single Resource, exposes it as the holder's context, and closes it when the holder is
 * closed.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class ResourceHolder implements CoroutineScope, AutoCloseable {

    public final CoroutineContext resource;

    public ResourceHolder(CoroutineContext base) {
        // getClass throws NullPointerException for a null base, so a holder never holds a null
        // resource.
        base.getClass();
        this.resource = base;
    }

    @Override
    public final void close() {
        CoroutineContext local = this.resource;
        Throwable th = null;
        JobKt.cancel(local, (CancellationException) th);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.resource;
    }
}
