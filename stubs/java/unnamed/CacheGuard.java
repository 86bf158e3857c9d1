/*
 * Stand-in for the guarded part of a CacheStore: the monitor and the entries by key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CacheGuard {
    public final Object monitor = new Object();
    public final Map<Object, CachedEntry> entries = new HashMap<>();
}
