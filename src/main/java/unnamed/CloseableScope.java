/*
 * Base class that owns a registry of AutoCloseable resources and closes them all when the scope
 * closes. Keyed resources replace one another by key. register, get and close all reach the key
 * map only under the registry's lock. Once the scope is closed, each new registration is closed
 * straight away instead of being stored.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableScope {
    public final CloseableRegistry closeables = new CloseableRegistry();

    /**
     * Hook that runs at the end of every close call, including repeat calls made after the
     * registry is already closed.
     */
    public void onClosed() {
    }

    public final void register(String str, AutoCloseable autoCloseable) {
        CloseableRegistry registry = this.closeables;
        if (registry != null) {
            // After close, a resource passed in is closed at once and not stored, so it cannot
            // outlive the scope.
            if (registry.closed) {
                CloseableRegistry.close(autoCloseable);
                return;
            }
            AutoCloseable previous;
            synchronized (registry.lock) {
                previous = (AutoCloseable) registry.byKey.put(str, autoCloseable);
            }
            // Replacing a key closes the previous resource outside the lock; when the key was new,
            // previous is null and that null is still passed to CloseableRegistry.close.
            CloseableRegistry.close(previous);
        }
    }

    public final void close() {
        CloseableRegistry registry = this.closeables;
        if (registry != null && !registry.closed) {
            // The flag is set before the lock is taken, so a second close skips the loops and
            // nothing is closed twice; keyed entries stay in the map after closing, while others
            // is cleared.
            registry.closed = true;
            synchronized (registry.lock) {
                for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) registry.byKey.values()) {
                    CloseableRegistry.close(autoCloseable);
                }
                Iterator it = registry.others.iterator();
                while (it.hasNext()) {
                    CloseableRegistry.close((AutoCloseable) it.next());
                }
                registry.others.clear();
            }
        }
        onClosed();
    }

    /**
     * After close this can still return a keyed resource, already closed, because the map is not
     * emptied.
     */
    public final AutoCloseable get(String str) {
        CloseableRegistry registry = this.closeables;
        if (registry != null) {
            AutoCloseable autoCloseable;
            synchronized (registry.lock) {
                autoCloseable = (AutoCloseable) registry.byKey.get(str);
            }
            return autoCloseable;
        }
        return null;
    }
}
