/*
 * The resources of a CloseableScope: keyed ones (a new one replaces the old under its key), other
 * ones, the lock that guards both, and whether the scope is closed. close(resource) closes one
 * resource and turns a checked failure into a RuntimeException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableRegistry {
    public final Object lock = new Object();
    public final Map byKey = new LinkedHashMap();
    public final Set others = new LinkedHashSet();
    public volatile boolean closed;

    public static void close(AutoCloseable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
