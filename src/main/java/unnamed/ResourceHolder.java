/*
 * Wraps a single Resource, exposes it as the holder's context, and closes it when the holder is
 * closed.
 */
package unnamed;

public final class ResourceHolder implements ContextHolder, AutoCloseable {

    public final Resource resource;

    public ResourceHolder(Resource base) {
        // getClass throws NullPointerException for a null base, so a holder never holds a null
        // resource.
        base.getClass();
        this.resource = base;
    }

    @Override
    public final void close() {
        Resource local = this.resource;
        Throwable th = null;
        CloseableUtils.closeResource(local, th);
    }

    @Override
    public final Resource getContext() {
        return this.resource;
    }
}
